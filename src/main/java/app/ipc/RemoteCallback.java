/*
 * Empty IInterface subtype marked with VisibilityAnnotation that adds no methods.
 */
package app.ipc;

import android.os.IInterface;

import annotation.VisibilityAnnotation;

@VisibilityAnnotation
public interface RemoteCallback extends IInterface {}
