package com.lorrerel.profinanceapi.utils.base64;

/**
 * Thrown by Base64Coder when the input length or characters are invalid.
 */
public class Base64DecodingException
    extends Exception {

    /**
     * Constructs a Base64DecodingException with a default detail message.
     */
    public Base64DecodingException() {
    }

    /**
     * Constructs a Base64DecodingException with the specified detail message.
     *
     * @param   s   the detail message
     */
    public Base64DecodingException(String s) {
        super(s);
    }
}
