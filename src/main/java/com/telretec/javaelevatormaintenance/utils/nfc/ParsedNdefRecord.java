/*
 * Immutable holder for one decoded text; NdefMessageParser fills it and callers read it back
 * through getMessage.
 */
package com.telretec.javaelevatormaintenance.utils.nfc;

/**
 * The text read from one NDEF text record.
 */
public class ParsedNdefRecord {

    private final String message;

    public ParsedNdefRecord(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
