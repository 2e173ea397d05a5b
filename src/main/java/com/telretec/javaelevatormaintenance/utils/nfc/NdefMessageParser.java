/*
 * Turns an NDEF message into a list of text entries. parse walks every record, keeps only
 * well-known text records and hands each payload to parseText, which skips the status byte and
 * language code and decodes the rest. A record whose payload cannot be read is dropped without
 * notice, so the list can be shorter than the message.
 */
package com.telretec.javaelevatormaintenance.utils.nfc;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the text records of an NDEF message; other record types are skipped.
 */
public class NdefMessageParser {

    public static List<ParsedNdefRecord> parse(NdefMessage message) {
        List<ParsedNdefRecord> records = new ArrayList<>();
        // A null message gives an empty list, never null, so callers can loop over the result
        // without a check.
        if (message == null) {
            return records;
        }
        for (NdefRecord record : message.getRecords()) {
            // Both the TNF and the type bytes must match, because a type of "T" under another TNF
            // is a different record.
            if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN
                    && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
                String text = parseText(record.getPayload());
                if (text != null) {
                    records.add(new ParsedNdefRecord(text));
                }
            }
        }
        return records;
    }

    /**
     * Text payload: a status byte (bit 7: UTF-16 when set, bits 0-5: language code length), the
     * language code, then the text.
     */
    private static String parseText(byte[] payload) {
        if (payload == null || payload.length == 0) {
            return null;
        }
        // Bit 7 of the status byte picks the charset. For example, a status byte of 0x02 has bit 7
        // clear, so the text is UTF-8.
        Charset charset = (payload[0] & 0x80) == 0 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16;
        // The mask keeps bits 0-5 and ignores bit 6. With 0x02 the language code is 2 bytes long,
        // so the text starts at index 3.
        int languageLength = payload[0] & 0x3F;
        int start = 1 + languageLength;
        // When start equals the length, the record decodes to an empty string and is kept. Only a
        // language length that runs past the end drops the record.
        if (start > payload.length) {
            return null;
        }
        return new String(payload, start, payload.length - start, charset);
    }
}
