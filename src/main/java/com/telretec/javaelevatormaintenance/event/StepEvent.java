/*
 * Event carrying one int step value, set at construction and read through getStep.
 */
package com.telretec.javaelevatormaintenance.event;

/**
 * Page index of the task flow to show next.
 */
public class StepEvent {
    private int step;

    public StepEvent(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
