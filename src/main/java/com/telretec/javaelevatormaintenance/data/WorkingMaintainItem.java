package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

/**
 * Entry of new_maintain_items in WorkingInfo. Only used as a list element type so far.
 */
public class WorkingMaintainItem extends Data {
}
