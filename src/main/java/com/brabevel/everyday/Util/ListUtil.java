/*
 * Splits a list into consecutive chunks of partnum elements, with a shorter last chunk for any
 * remainder.
 */
package com.brabevel.everyday.Util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * 切片list
     */
    public static <T> List<List<T>> partList(List<T> mainList, int partnum){
        // Null input or a chunk size of 0 returns null instead of a list; the zero check also
        // keeps the division and modulo below from throwing.
        if (mainList == null){
            return null;
        }
      if (partnum == 0){
          return null;
      }
        List<List<T>> partlists = new ArrayList<>();
        int listSize = mainList.size();
        //切成 x组，余数
        int yushu = listSize % partnum;
        System.out.println("余数:" + yushu);
        int shang = listSize / partnum;
        System.out.println("商:" + shang);
        // For 7 elements and partnum 3, shang is 2 and yushu is 1, giving subList views [0,3),
        // [3,6) and [6,7) that stay backed by mainList.
        for (int a =0;a<shang;a++){
            int first = a*partnum;
            int last =(a+1)*partnum ;
            partlists.add(mainList.subList(first,last));
        }
        if (yushu>0){
            partlists.add(mainList.subList(listSize-yushu, listSize));
        }
        return partlists;
    }
}
