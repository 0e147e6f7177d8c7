/*
 * Lists the languages that texts can be stored and selected in.
 */
package com.hh.frame.lang;

/**
 * 语言类型枚举类
 * 
 *
 */
public enum LangEnum {
    EN, ZH, JA
}
