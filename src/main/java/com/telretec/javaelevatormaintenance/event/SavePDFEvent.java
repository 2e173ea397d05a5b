/*
 * Holds a single File reference, set at construction and replaceable through its setter; nothing
 * checks that the file exists.
 */
package com.telretec.javaelevatormaintenance.event;

import java.io.File;

public class SavePDFEvent {
    private File pdfFile;
    public SavePDFEvent(File pdfFile){
        this.pdfFile = pdfFile;
    }

    public File getPdfFile() {
        return pdfFile;
    }

    public void setPdfFile(File pdfFile) {
        this.pdfFile = pdfFile;
    }
}
