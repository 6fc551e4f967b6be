/*
 * FileProvider subclass that adds no behaviour and gives the app its own provider class.
 */
package com.brabevel.everyday.Util;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
