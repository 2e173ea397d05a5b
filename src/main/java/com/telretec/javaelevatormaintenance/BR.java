package com.telretec.javaelevatormaintenance;

/**
 * A convenient access to all layout variables
 */
public class BR {
  /**
   * Id 0 stands for all layout variables at once rather than any single one.
   */
  public static final int _all = 0;
}
