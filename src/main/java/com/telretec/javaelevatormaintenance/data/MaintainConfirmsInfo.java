package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Confirmation entry of a work record. Only used as a list element type so far.
 */
public class MaintainConfirmsInfo extends Data {
}
