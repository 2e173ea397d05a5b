/*
 * Groups the files for one named part: PartUploadInfo holds the part name and a list of
 * PartFileInfo entries, each carrying a file path and a file data string.
 */
package com.telretec.javaelevatormaintenance.data;

import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

public class PartUploadInfo extends Data {
    private String partName;
    /**
     * Null until setFileInfoList is called. The setter keeps the caller's list reference and the
     * getter returns it, so changes made through either are shared.
     */
    private List<PartFileInfo> fileInfoList;

    public PartUploadInfo() {
    }

    public PartUploadInfo(String partName) {
        this.partName = partName;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public List<PartFileInfo> getFileInfoList() {
        return fileInfoList;
    }

    public void setFileInfoList(List<PartFileInfo> fileInfoList) {
        this.fileInfoList = fileInfoList;
    }

    /**
     * Static nested, so it can be created without an outer PartUploadInfo; file_data_list holds a
     * single String.
     */
    public static class PartFileInfo extends Data {
        private String file_data_list; // 文件数据
        private String filePath; // 图片存储路径


        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFile_data_list() {
            return file_data_list;
        }

        public void setFile_data_list(String file_data_list) {
            this.file_data_list = file_data_list;
        }
    }
}
