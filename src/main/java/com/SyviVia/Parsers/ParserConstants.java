/*
 * Holds the XML tag and attribute names that CategoryParser matches in an office lookup response.
 */
package com.SyviVia.Parsers;

/**
 * This class consists of Category Parser Constants
 */

public final class ParserConstants {

    /**
     * A CategoryParser reads the tag names once, when it is constructed, but parse reads
     * ROOT_FAIL_ELEMENT again on every call to choose the error handler.
     */
    public static String
            ROOT_SUCESS_ELEMENT = "office",
            ROOT_FAIL_ELEMENT = "error",
            OFFICE_NAME_ITEM = "name",
            OFFICE_PHONE = "phone",
            OFFICE_EMAIL = "email",
            OFFICE_ADDRESS = "address",
            OFFICE_STREET = "street",
            OFFICE_STATE = "state",
            OFFICE_CITY = "city",
            OFFICE_COUNTRY = "country",
            OFFICE_STATE_ATTRIBUTE = "code",
            OFFICE_POSTAL_CODE = "postal-code";

}
