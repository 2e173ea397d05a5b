/*
 * Request that uploads rectification records for one correction order. It pairs the order id with
 * a list of RectifyFileReq entries, and is a plain Data subclass with no logic.
 */
package com.telretec.javaelevatormaintenance.req;

import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

public class UploadRectifyReq extends Data {

  /*责令改正书id*/
  private String problem_id;
  /*整改记录*/
  private List<RectifyFileReq> files;

  public String getProblem_id() {
    return problem_id;
  }

  public void setProblem_id(String problem_id) {
    this.problem_id = problem_id;
  }

  public List<RectifyFileReq> getFiles() {
    return files;
  }

  /**
   * The list is stored by reference, not copied, so later edits to it show through getFiles.
   */
  public void setFiles(List<RectifyFileReq> files) {
    this.files = files;
  }

}
