package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Image entry of a working item. Only used as a list element type so far.
 */
public class DoWorkingImageInfo extends Data {
}
