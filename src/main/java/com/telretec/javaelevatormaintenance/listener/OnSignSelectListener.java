/*
 * Callback passing the SignPerson chosen as the signer.
 */
package com.telretec.javaelevatormaintenance.listener;

import com.telretec.javaelevatormaintenance.data.SignPerson;

/**
 * 签字选择人
 */
public interface OnSignSelectListener {
    void onSelect(SignPerson signPerson);
}
