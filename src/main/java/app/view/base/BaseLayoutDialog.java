package app.view.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.dialogplus.ViewHolder;

/**
 * DialogPlus content holder for one layout; subclasses fill the inflated views in createView.
 */
public class BaseLayoutDialog extends ViewHolder {

    public BaseLayoutDialog(int layoutId) {
        super(layoutId);
    }

    /**
     * Inflates the layout inside DialogPlus's container and returns the container.
     */
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return super.getView(inflater, parent);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        return createView(inflater, parent);
    }
}
