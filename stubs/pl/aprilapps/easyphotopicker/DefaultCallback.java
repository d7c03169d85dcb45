// Stand-in for DefaultCallback of the EasyImage library (pl.aprilapps.easyphotopicker), which is not
// served here.
package pl.aprilapps.easyphotopicker;

/**
 * Callbacks with nothing to do on a cancel unless a subclass says otherwise.
 */
public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
