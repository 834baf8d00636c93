/*
 * Links launchers into a chain: each one tries canLaunch, and if that declines, it hands the same
 * context and tag to the next launcher.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractLauncher implements Launcher{
    protected Launcher nextLauncher;
    @Override
    public boolean doLaunch(Context context, String tag) {
        if(canLaunch(context,tag)){
            return true;
        }
        if(nextLauncher!=null){
            return nextLauncher.doLaunch(context,tag);
        }
        // The end of the chain is reached with no launcher accepting the tag.
        return false;
    }

    public abstract boolean canLaunch(Context context, String tag);

    public void setNextLauncher(Launcher launcher) {
        nextLauncher = launcher;
    }
}
