/*
 * Each 16 ms frame, particles are aged, spawned and drawn on a full-window overlay view, with each
 * position computed from the particle's age alone; emit() creates the overlay and cancel() removes
 * it.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Small replacement for the particle library, which is not served here. Particles of one drawable
 * leave the centre of an emitter view at a random speed and angle, turn, accelerate and fade out
 * by the end of their time to live. A view laid over the activity's window draws them, one frame
 * every 16 ms, until cancel() takes it away.
 */
public class ParticleSystem {

    private static final long FRAME_MS = 16;

    private final ViewGroup window;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>();
    private float speedMin, speedMax;
    private int angleMin, angleMax;
    private float rotationSpeed;
    private float accelerationX, accelerationY;
    private float emitterX, emitterY;
    private int particlesPerSecond;
    private float due;
    private boolean emitting;
    private View overlay;

    private static class Particle {
        long age;
        float speedX, speedY, rotation;
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            step();
            overlay.invalidate();
            overlay.postDelayed(this, FRAME_MS);
        }
    };

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        window = (ViewGroup) activity.getWindow().getDecorView();
        this.maxParticles = maxParticles;
        drawable = activity.getResources().getDrawable(drawableResId, activity.getTheme());
        this.timeToLive = timeToLive;
    }

    /** Speeds in pixels per millisecond, angles in degrees (0 to the right, 90 down). */
    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        angleMin = minAngle;
        angleMax = maxAngle;
        return this;
    }

    /** Degrees per second. */
    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    /** Pixels per square millisecond, in the direction of angle (degrees). */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        accelerationX = (float) (acceleration * Math.cos(Math.toRadians(angle)));
        accelerationY = (float) (acceleration * Math.sin(Math.toRadians(angle)));
        return this;
    }

    public void emit(View emitter, int particlesPerSecond) {
        int[] location = new int[2];
        emitter.getLocationInWindow(location);
        emitterX = location[0] + emitter.getWidth() / 2f;
        emitterY = location[1] + emitter.getHeight() / 2f;
        this.particlesPerSecond = particlesPerSecond;
        emitting = true;
        if (overlay == null) {
            overlay = new View(window.getContext()) {
                @Override
                protected void onDraw(Canvas canvas) {
                    drawParticles(canvas);
                }
            };
            window.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            overlay.postDelayed(frame, FRAME_MS);
        }
    }

    public void stopEmitting() {
        emitting = false;
    }

    public void cancel() {
        emitting = false;
        particles.clear();
        if (overlay != null) {
            overlay.removeCallbacks(frame);
            window.removeView(overlay);
            overlay = null;
        }
    }

    private void step() {
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            Particle particle = it.next();
            particle.age += FRAME_MS;
            if (particle.age >= timeToLive) it.remove();
        }
        if (!emitting) return;
        due = Math.min(due + particlesPerSecond * FRAME_MS / 1000f, maxParticles);
        while (due >= 1 && particles.size() < maxParticles) {
            Particle particle = new Particle();
            float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
            double angle = Math.toRadians(angleMin + random.nextInt(angleMax - angleMin + 1));
            particle.speedX = (float) (speed * Math.cos(angle));
            particle.speedY = (float) (speed * Math.sin(angle));
            particle.rotation = random.nextInt(360);
            particles.add(particle);
            due--;
        }
    }

    private void drawParticles(Canvas canvas) {
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
        for (Particle particle : particles) {
            float t = particle.age;
            canvas.save();
            canvas.translate(emitterX + particle.speedX * t + accelerationX * t * t / 2,
                    emitterY + particle.speedY * t + accelerationY * t * t / 2);
            canvas.rotate(particle.rotation + rotationSpeed * t / 1000);
            // Each particle fades linearly from opaque at birth to transparent at its time to live
            // without any extra call, whereas the library fades particles only when setFadeOut is
            // called.
            drawable.setAlpha((int) (255 * (timeToLive - t) / timeToLive));
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
