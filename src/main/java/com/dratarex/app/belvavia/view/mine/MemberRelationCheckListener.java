/*
 * Maps the ID-card radio choice to a member relation code and to field visibility. "Yes" sets
 * relation 2 and shows the ID-card input; "no" sets relation 4 and hides it. Any other checked id,
 * including the -1 a RadioGroup reports when cleared, leaves both untouched.
 */
package com.dratarex.app.belvavia.view.mine;

import android.widget.RadioGroup;

import com.dratarex.app.belvavia.R;

class MemberRelationCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MemberInfoActivity activity;

    MemberRelationCheckListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_id_card_yes:
                activity.member.setMemRelation(2);
                activity.updateIdCardVisibility(true);
                break;
            case R.id.rb_id_card_no:
                activity.updateIdCardVisibility(false);
                activity.member.setMemRelation(4);
                break;
            default:
                break;
        }
    }
}
