/*
 * Animation that turns a view about its vertical axis with a 3D Camera, moving linearly in
 * interpolated time from a start angle to an end angle around a given pivot point.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.utils

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

class FlipAnimation(
    private val mFromDegrees: Float, private val mToDegrees: Float,
    private val mCenterX: Float, private val mCenterY: Float
) : Animation() {
    private var mCamera: Camera? = null
    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        mCamera = Camera()
    }

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val fromDegrees = mFromDegrees
        // For example, with from -90 and to 0, an interpolatedTime of 0.5 gives -45 degrees.
        val degrees = fromDegrees + (mToDegrees - fromDegrees) * interpolatedTime
        val centerX = mCenterX
        val centerY = mCenterY
        val camera = mCamera
        val matrix4 = t.matrix
        // The camera is created in initialize, so this runs only after the framework has
        // initialized the animation; save and restore keep each frame's rotation from building on
        // the last.
        camera!!.save()
        camera.rotateY(degrees)
        camera.getMatrix(matrix4)
        camera.restore()
        // Moving by the negative center before and back after makes the turn pivot on (centerX,
        // centerY) rather than the view's top-left corner.
        matrix4.preTranslate(-centerX, -centerY)
        matrix4.postTranslate(centerX, centerY)
    }

}
