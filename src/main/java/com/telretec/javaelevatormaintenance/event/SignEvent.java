/*
 * Carries an integer index and, optionally, a SignPerson.
 */
package com.telretec.javaelevatormaintenance.event;

import com.telretec.javaelevatormaintenance.data.SignPerson;

public class SignEvent {
    /**
     * Stored with no range check, so any int, including a negative one, is accepted.
     */
    private int signIndex;
    private SignPerson signPerson2;

    /**
     * Leaves signPerson2 null, so getSignPerson2 returns null for events built this way.
     */
    public SignEvent(int index){
        this.signIndex = index;
    }

    public SignEvent(int index, SignPerson signPerson){
        this.signIndex = index;
        this.signPerson2 = signPerson;
    }

    public int getSignIndex() {
        return signIndex;
    }

    public void setSignIndex(int signIndex) {
        this.signIndex = signIndex;
    }

    public SignPerson getSignPerson2() {
        return signPerson2;
    }

    public void setSignPerson2(SignPerson signPerson) {
        this.signPerson2 = signPerson;
    }

}
