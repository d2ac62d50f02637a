/*
 * Forwards each MediaPlayer video size change, with player, width and height, to L8.c for kind 0
 * or V6.a otherwise, casting the stored View to that class.
 */
package app.tasks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.L8;
import com.inmobi.media.V6;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final View view;

    public VideoSizeListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // Width and height can be 0 while the size is unknown; they are passed on unchanged.
        switch (kind) {
            case 0:
                L8.c((L8) view, mediaPlayer, width, height);
                break;
            default:
                V6.a((V6) this.view, mediaPlayer, width, height);
                break;
        }
    }
}
