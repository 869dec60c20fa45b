/*
 * Holds process-wide game settings as plain fields of the Application object, read and written
 * through getters and setters; the values last only as long as the process.
 */
package com.telsatra;

import android.app.Application;

public class GlobalClass extends Application {

    /**
     * Sound switch, starting at 1, which DragDropGame treats as sound on.
     */
    private int ixos = 1;
    private int puzzlechoice = 0;
    private int soundchoice=0;
    /**
     * Last drag-game category, 0 until a round has been played.
     */
    private int dragchoice=0;
    private int screenchoice =0;

    public int getIxos() {
        return ixos;
    }

    public void setIxos(int ixos) {
        this.ixos = ixos;
    }

    public int getPuzzlechoice() {
        return puzzlechoice;
    }

    public void setPuzzlechoice(int puzzlechoice) {
        this.puzzlechoice = puzzlechoice;
    }
    public int getSoundchoice() {
        return soundchoice;
    }

    public void setSoundchoice(int soundchoice) {
        this.soundchoice = soundchoice;
    }

    public int getDragchoice() {return dragchoice;}

    public void setDragchoice(int dragchoice){ this.dragchoice=dragchoice;}

    public int getScreenchoice(){return screenchoice;}

    public void setScreenchoice(int screenchoice){this.screenchoice=screenchoice;}

       }
