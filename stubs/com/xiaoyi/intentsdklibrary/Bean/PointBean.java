// Stand-in for the maker's com.xiaoyi.intentsdklibrary Bean.PointBean: the element type of DetailBean's point list.
package com.xiaoyi.intentsdklibrary.Bean;

public class PointBean {
}
