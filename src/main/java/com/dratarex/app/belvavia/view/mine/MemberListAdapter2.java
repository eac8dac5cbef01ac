package com.dratarex.app.belvavia.view.mine;

/**
 * b() and c() both return false unconditionally. The constructor only stores its arguments.
 */
class MemberListAdapter2 extends com.marshalchen.ultimaterecyclerview.a.c_2 {

    final MemberListActivity activity;

    MemberListAdapter2(MemberListActivity activity, com.marshalchen.ultimaterecyclerview.a.a_2 itemTouchActions) {
        super(itemTouchActions);
        this.activity = activity;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }
}
