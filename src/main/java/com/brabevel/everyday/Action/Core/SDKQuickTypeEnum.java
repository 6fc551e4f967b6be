/*
 * Declares five bare constants that carry no fields, constructor or methods of their own.
 */
package com.brabevel.everyday.Action.Core;

public enum SDKQuickTypeEnum {
    WxXiao,
    UrlSchem,
    Intent,
    Activity,
    Normal;
}
