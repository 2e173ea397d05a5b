/*
 * Carries two SpecialWorkingImage values as one event, each readable and replaceable on its own.
 */
package com.telretec.javaelevatormaintenance.event;

import com.telretec.javaelevatormaintenance.data.SpecialWorkingImage;

public class StartSpecialEvent {
    private SpecialWorkingImage task9633Photo;
    private SpecialWorkingImage taskWorkPhoto;

    /**
     * The mapping is positional: photo1 becomes task9633Photo and photo2 becomes taskWorkPhoto, so
     * swapping the arguments swaps what the two getters return.
     */
    public StartSpecialEvent(SpecialWorkingImage photo1, SpecialWorkingImage photo2) {
        this.task9633Photo = photo1;
        this.taskWorkPhoto = photo2;
    }

    public SpecialWorkingImage getTask9633Photo() {
        return task9633Photo;
    }

    public void setTask9633Photo(SpecialWorkingImage task9633Photo) {
        this.task9633Photo = task9633Photo;
    }

    public SpecialWorkingImage getTaskWorkPhoto() {
        return taskWorkPhoto;
    }

    public void setTaskWorkPhoto(SpecialWorkingImage taskWorkPhoto) {
        this.taskWorkPhoto = taskWorkPhoto;
    }
}
