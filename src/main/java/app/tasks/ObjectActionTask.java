/*
 * Runs one of sixteen actions on a single untyped target, chosen by kind. Kinds 0 to 12 cast the
 * target and pass it to a static method of the ad library. Kind 13 calls continueLaunch on an
 * AppLicenceActivity, kind 14 shows a short billing error toast, and any other kind fades two
 * children of a ViewGroup.
 */
package app.tasks;

import android.net.Network;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.inmobi.media.A0;
import com.inmobi.media.c0;
import com.inmobi.media.cb;
import com.inmobi.media.dd;
import com.inmobi.media.k;
import com.inmobi.media.m3;
import com.inmobi.media.n2;
import com.inmobi.media.r1;
import com.inmobi.media.v1;
import com.inmobi.media.w4;
import com.inmobi.media.xd;
import com.inmobi.media.yd;
import com.inmobi.media.z0;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.privevel.esportlogo.launch.AppLicenceActivity;
import com.privevel.esportlogo.settings.SettingActivity;

public final class ObjectActionTask implements Runnable {
    public final int kind;
    public final Object target;

    public ObjectActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                c0.a((c0) target);
                break;
            case 1:
                cb.a((cb) target);
                break;
            case 2:
                dd.a((dd) target);
                break;

            case 3:
                m3.b((Network) target);
                break;
            case 4:
                n2.a((WebView) target);
                break;
            case 5:
                // Kinds 5 and 6 both call r1.b; the cast picks the overload, String here and k in
                // kind 6.
                r1.b((String) target);
                break;
            case 6:
                r1.b((k) target);
                break;
            case 7:
                v1.a((v1) target);
                break;
            case 8:
                w4.a((w4) target);
                break;
            case 9:
                xd.a((yd) target);
                break;
            case 10:
                z0.a((A0) target);
                break;

            case 11:
                InMobiUnifiedIdService.a((InMobiUserDataModel) target);
                break;

            case 12:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) target);
                break;


            case 13:
                AppLicenceActivity activity = (AppLicenceActivity) target;
                activity.continueLaunch();
                break;

            case 14:
                // The SettingActivity serves as the Context; Toast needs a thread with a Looper,
                // so this kind must run on such a thread, normally the main one.
                Toast.makeText((SettingActivity) target, "Billing Error!", Toast.LENGTH_SHORT).show();
                break;
            default:
                // Reached for any kind outside 0 to 14, so the target must then be a ViewGroup.
                ViewGroup relativeLayout = (ViewGroup) target;
                // Fades out the second and third child once they exist
                if (relativeLayout.getChildCount() >= 3) {
                    try {
                        // With two children nothing happens; with three or more, only indices 1
                        // and 2 fade to alpha 0, leaving child 0 and later ones as they are. Alpha
                        // 0 hides them but keeps their layout space.
                        relativeLayout.getChildAt(1).animate().alpha(0.0f).start();
                        relativeLayout.getChildAt(2).animate().alpha(0.0f).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
