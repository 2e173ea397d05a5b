/*
 * Adapts SignaturePad's single three-callback listener to three independent one-method listeners.
 * Each overload builds one wrapper forwarding start, signed and clear events to whichever
 * listeners it was given, ignoring events whose listener is null.
 */
package com.telretec.javaelevatormaintenance.signature.utils;

import com.telretec.javaelevatormaintenance.signature.views.SignaturePad;

public final class SignaturePadBindingAdapter
{
    // events
    public interface OnStartSigningListener
    {
        void onStartSigning();
    }

    public interface OnSignedListener
    {
        void onSigned();
    }

    public interface OnClearListener
    {
        void onClear();
    }

    // public binding methods
    public static void setOnSignedListener(SignaturePad view, OnStartSigningListener listener)
    {
        // These one-listener forms pass null for the other two events, so the wrapper they install
        // reacts to only one event. To receive several event types, use the four-argument form so
        // a single wrapper holds them all.
        setOnSignedListener(view, listener, null, null);
    }

    public static void setOnSignedListener(SignaturePad view, OnSignedListener listener)
    {
        setOnSignedListener(view, null, listener, null);
    }

    public static void setOnSignedListener(SignaturePad view, OnClearListener listener)
    {
        setOnSignedListener(view, null, null, listener);
    }

    /**
     * Builds and installs one anonymous SignaturePad.OnSignedListener that captures the three
     * final arguments.
     */
    public static void setOnSignedListener(
            SignaturePad view,
            final OnStartSigningListener onStartSigning,
            final OnSignedListener onSigned,
            final OnClearListener onClear)
    {
        view.setOnSignedListener(new SignaturePad.OnSignedListener()
        {
            @Override
            public void onStartSigning()
            {
                // Each callback is null-checked because the single-listener overloads deliberately
                // pass null for the events they do not handle.
                if(onStartSigning != null)
                {
                    onStartSigning.onStartSigning();
                }
            }

            @Override
            public void onSigned()
            {
                if(onSigned != null)
                {
                    onSigned.onSigned();
                }
            }

            @Override
            public void onClear()
            {
                if(onClear != null)
                {
                    onClear.onClear();
                }
            }
        });
    }
}
