/*
 * Links a row of TabItemView tabs to fragment classes shown in one container. Calls must run
 * setup, then setContainerId, then bindTabs, which checks both and attaches a TabClickListener to
 * each tab, so clicks reach selectTab. selectTab consults the optional TabListener and updates the
 * tab highlight. It then either adds the first fragment, or hides the current one and shows or
 * adds the target through FragmentHelper, which finds fragments by the simple name of their class.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;

/**
 * Fragment选项卡切换管理类
 */
public class TabFragmentController {

    private TabItemView[] tabs;
    /**
     * -1 means no tab has been shown yet; selectTab uses it to choose between the first add and a
     * switch.
     */
    private int currentIndex = -1;
    /**
     * -1 marks the container as unset; bindTabs refuses to run while it is negative.
     */
    private int containerId = -1;
    private FragmentManager fragmentManager;
    private android.support.v4.app.Fragment currentFragment;
    private Class<? extends android.support.v4.app.Fragment>[] fragmentClasses;
    private TabListener listener;

    /**
     * A null manager throws at once; the listener may be null, and then every switch is allowed.
     */
    public TabFragmentController setup(FragmentManager manager, TabListener listener) {
        if (manager != null) {
            fragmentManager = manager;
            this.listener = listener;
        } else {
            throw new RuntimeException("FragmentManager can not been null");
        }
        return this;
    }

    public TabFragmentController setContainerId(int resId) {
        containerId = resId;
        return this;
    }

    /**
     * 绑定数据
     */
    public TabFragmentController bindTabs(TabItemView[] tabs, Class<? extends android.support.v4.app.Fragment>[] fragments) {
        // The arrays are kept by reference and paired by index, so tab i opens fragment class i;
        // the length check lets selectTab index both with the same number.
        if (tabs == null || fragments == null) {
            throw new RuntimeException("FragmentVisitor data init error:either can not been null");
        } else if (tabs.length != fragments.length) {
            throw new RuntimeException("FragmentVisitor data init error:is not equal size");
        } else if (fragmentManager == null || containerId < 0) {
            throw new RuntimeException("Method must be set FragmentManager and ContinerId first");
        } else {
            this.tabs = tabs;
            fragmentClasses = fragments;
            for(int i = 0; i < this.tabs.length; i ++){
                this.tabs[i].setOnClickListener(new TabClickListener(this,i));
            }
            return this;
        }
    }

    public void selectTab(int index) {
        if (index < 0) return;
        //check the tab can switch until switch checked
        boolean canSwitch2Index = null != listener ? listener.canSwitchTo(index) : true;
        if (null != listener) listener.onTabSwitchChecked(canSwitch2Index);
        if (!canSwitch2Index) return;
        int lastIndex = currentIndex;
        // Reselecting the current tab, an index past the end, or unbound tabs ends the call here.
        if (lastIndex != index && tabs != null && (tabs.length - 1 >= index)) {
            if (null != listener) listener.onTabChanged(lastIndex, index, tabs[index].getTabCaption());
            if (currentIndex < 0) {
                try {
                    // This instance only proves the class can be built: if newInstance throws,
                    // currentIndex and the tab states stay untouched. It is then replaced by the
                    // fragment FragmentHelper actually adds.
                    currentFragment = fragmentClasses[index].newInstance();
                    currentIndex = index;
                    updateTabStates();
                    // 记录实际添加的Fragment，以便切换时能移出它
                    currentFragment = FragmentHelper.instantiateAndAdd(fragmentManager, containerId, fragmentClasses[currentIndex], null, false);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                currentIndex = index;
                updateTabStates();
                // Example with two tabs: the first selectTab(0) adds fragment 0. selectTab(1)
                // finds no fragment tagged with class 1's name, hides 0 and adds 1. A second
                // selectTab(0) finds 0 by its tag, hides 1 and shows 0, so each fragment keeps its
                // state.
                switchFragment(fragmentClasses[currentIndex]);
            }
        }
    }

    private void updateTabStates() {
        // Marks only the current tab as focused and clears the rest.
        if (tabs != null && (tabs.length - 1 >= currentIndex)) {
            for (int i = 0; i < tabs.length; i++) {
                boolean foucus = i == currentIndex;
                tabs[i].setTabFoucus(foucus);
            }
        }
    }

    private void switchFragment(Class<? extends android.support.v4.app.Fragment> fragmentClass) {
        // The returned fragment becomes current, so the next switch knows which one to hide.
        currentFragment = FragmentHelper.replaceFragment(fragmentManager, containerId, currentFragment, fragmentClass, null, false);
    }

    /**
     * Fragment切换监听器
     */
    public interface TabListener {
        /**
         * 可切换到指定选项
         */
        boolean canSwitchTo(int index);

        /**
         * 选项检查是否切换通知
         */
        void onTabSwitchChecked(boolean canSwitch);

        /**
         * 选项切换通知
         */
        void onTabChanged(int from, int to, String tag);
    }

    /**
     * Fragment Helper
     */
    private static final class FragmentHelper {
        /**
         * 初始化Fragment并添加至FragmentManager管理
         *
         * @param manager 管理器
         * @param content 容器的id
         * @param clazz   Fragment类对象
         * @param args    初始化Fragment的数据
         */
        public static android.support.v4.app.Fragment instantiateAndAdd(FragmentManager manager, int content, Class<? extends android.support.v4.app.Fragment> clazz, Bundle args, boolean keepInBackStack) {
            // Returns null if the class cannot be instantiated, for example without an accessible
            // no-argument constructor. Otherwise it merges non-empty args into any existing
            // arguments, or sets them, then adds the fragment.
            android.support.v4.app.Fragment fragment = null;
            try {
                fragment = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (fragment != null) {
                if (args != null && !args.isEmpty()) {
                    Bundle fragmentArgs = fragment.getArguments();
                    if (fragmentArgs != null) {
                        fragmentArgs.putAll(args);
                    } else {
                        fragment.setArguments(args);
                    }
                }
                FragmentHelper.addFragment(manager, content, fragment, keepInBackStack);
                return fragment;
            }
            return null;
        }

        /**
         * 添加一个新的Fragment至FragmentManager管理中
         */
        public static android.support.v4.app.Fragment addFragment(FragmentManager manager, int resContent, android.support.v4.app.Fragment fragment, boolean keepInBackStack) {
            FragmentTransaction trans = manager.beginTransaction();
            String fragmentName = fragment.getClass().getSimpleName();
            // replace removes whatever the container holds and tags the fragment with its simple
            // class name, the tag that replaceFragment later looks up.
            if (fragment != null) trans.replace(resContent, fragment, fragmentName);
            if (keepInBackStack) trans.addToBackStack(null);
            trans.commit();
            return fragment;
        }

        /**
         * 根据Fragment类型替换Fragment
         */
        public static android.support.v4.app.Fragment replaceFragment(FragmentManager manager, int content, android.support.v4.app.Fragment currentFragment,
                                                               Class<? extends android.support.v4.app.Fragment> target, Bundle args, boolean keepInBackStack) {
            FragmentTransaction trans = manager.beginTransaction();
            String targetName = target.getSimpleName();
            // Looking fragments up by simple class name keeps one instance per fragment class,
            // which is hidden and shown rather than recreated.
            android.support.v4.app.Fragment targetFragment = manager.findFragmentByTag(targetName);
            if (targetFragment != null) { //要替换的Fragment存在
                if (targetFragment != currentFragment) {    //要替换目标与加载的Fragment不是同一个则进行替换
                    if (currentFragment != null) trans.hide(currentFragment);
                    trans.show(targetFragment);
                    if (keepInBackStack) trans.addToBackStack(null);
                    trans.commit();
                } else if (args != null && targetFragment.getArguments() != null) {
                    targetFragment.getArguments().putAll(args);
                }
                return targetFragment;
            } else {    //要替换的Fragment不存在
                try {
                    targetFragment = target.newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (targetFragment != null) {
                    if (args != null && !args.isEmpty()) {
                        Bundle fragmentArgs = targetFragment.getArguments();
                        if (fragmentArgs != null) fragmentArgs.putAll(args);
                        else targetFragment.setArguments(args);
                    }
                }
                // The old fragment is hidden rather than removed, so it stays in the manager and
                // can be shown again by its tag.
                if (currentFragment != null) trans.hide(currentFragment);
                trans.add(content, targetFragment, targetName);
                if (keepInBackStack) trans.addToBackStack(null);
                trans.commit();
                return targetFragment;
            }
        }
    }

}
