/*
 * Models a cubic Bezier segment between two TimedPoints with two control points. It evaluates
 * positions with the Bernstein form and estimates arc length by summing straight chords.
 */
package com.telretec.javaelevatormaintenance.signature.utils;

public class Bezier
{
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint endPoint;
    public TimedPoint startPoint;

    /**
     * Stores the four references as given and returns this so calls can be chained. length()
     * dereferences all four points, so they must be non-null before it runs.
     */
    public Bezier set(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint)
    {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;

        return this;
    }

    public float length()
    {
        float length = 0;
        double px = 0;
        double py = 0;
        // Ten chords over eleven samples at t = 0, 0.1 … 1. Example: start (0,0), controls (1,0)
        // and (2,0), end (3,0) gives x = 3t, ten chords of 0.3, total 3.
        int steps = 10;

        for(int i = 0; i <= steps; i++)
        {
            float t = (float)i / steps;
            double x = point(t, this.startPoint.x, this.control1.x, this.control2.x, this.endPoint.x);
            double y = point(t, this.startPoint.y, this.control1.y, this.control2.y, this.endPoint.y);

            if(i > 0)
            {
                double xDiff = x - px;
                double yDiff = y - py;

                length += Math.sqrt(xDiff * xDiff + yDiff * yDiff);
            }

            px = x;
            py = y;
        }

        return length;
    }

    /**
     * Evaluates one coordinate. t=0 returns start and t=1 returns end; for start 0, c1 1, c2 2,
     * end 3 at t=0.5 it gives (0+3+6+3)/8 = 1.5.
     */
    public double point(float t, float start, float c1, float c2, float end)
    {
        return start * (1.0 - t) * (1.0 - t) * (1.0 - t)
                + 3.0 * c1 * (1.0 - t) * (1.0 - t) * t
                + 3.0 * c2 * (1.0 - t) * t * t
                + end * t * t * t;
    }
}
