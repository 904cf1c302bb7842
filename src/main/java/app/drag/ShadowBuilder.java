/*
 * Builds a drag shadow by running a caller-supplied draw function on the shadow canvas. The shadow
 * size is two floats packed into one long. While the function draws, the scope's draw state points
 * at that canvas, with left-to-right direction and the stored density and size. The previous
 * values are put back afterwards.
 */
package app.drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import app.functions.Function1;

import units.CompletionCallback;
import units.Density;
import units.LayoutDirection;

import graphics.CanvasHolder;
import graphics.CanvasWriter;
import graphics.DrawCommandSink;

import drawing.DrawScope;
import drawing.DrawState;

public final class ShadowBuilder extends View.DragShadowBuilder {
	public final Density density;
	public final long packedSize;
	public final Function1 drawFunction;
	public ShadowBuilder(Density density, long packedSize, Function1 drawFunction) {
		this.density = density;
		this.packedSize = packedSize;
		this.drawFunction = drawFunction;
	}
	@Override
	public final void onDrawShadow(Canvas canvas) {
		DrawScope drawScope = new DrawScope();
		Canvas holder = CanvasHolder.sharedCanvas;
		CanvasWriter canvasWriter = new CanvasWriter();
		canvasWriter.canvas = canvas;
		DrawState state = drawScope.drawState;
		// remember the previous draw state and restore it after drawing
		CompletionCallback s = state.density;
		LayoutDirection layoutDirection = state.layoutDirection;
		DrawCommandSink writer = state.canvas;
		long j = state.size;
		state.density = density;
		state.layoutDirection = LayoutDirection.Ltr;
		state.canvas = canvasWriter;
		state.size = packedSize;
		// The save and restore pair keeps canvas transforms made by the draw function from
		// outliving this call.
		canvasWriter.save();
		drawFunction.invoke(drawScope);
		canvasWriter.restore();
		state.density = s;
		state.layoutDirection = layoutDirection;
		state.canvas = writer;
		state.size = j;
	}
	@Override
	public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
		long j = packedSize;
		// The high 32 bits hold the width and the low 32 bits the height, both as float bits. Each
		// is divided by the density and then passed through toPx.
		outShadowSize.set(density.toPx(Float.intBitsToFloat((int)(j >> 32)) / density.getDensity()), density.toPx(Float.intBitsToFloat((int)(j & 0xffffffffL)) / density.getDensity()));
		// The touch point is the centre of the shadow, using integer halves.
		outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
	}
}
