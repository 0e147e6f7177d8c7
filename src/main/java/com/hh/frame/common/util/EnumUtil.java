package com.hh.frame.common.util;

public class EnumUtil {

    /**
     * True when the enum has a constant of exactly that name.
     */
    public static <E extends Enum<E>> boolean contain(Class<E> enumClass, String name) {
        for (E e : enumClass.getEnumConstants()) {
            // Matching is case-sensitive, so a null name or an enum with no constants gives false.
            if (e.name().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
