/*
 * Base fragment for screens that swap themselves into the activity's fragment container. It keeps
 * the Context passed to onAttach and returns it from getContext. It calls the subclass's
 * setupViews once the view exists. Its helpers replace a container's fragment, with or without
 * custom animations, and push each change onto the back stack.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bsoft.app.lockscreen.passcode.R;

public abstract class BaseLockFragment extends Fragment {
   public Context hostContext;

   public Fragment findRootFragment() {
      FragmentManager fragmentManager = this.getFragmentManager();
      if (fragmentManager != null) {
         return fragmentManager.findFragmentById(R.id.root_main);
      }
      return null;
   }

   /**
    * The back-stack entry is named after the new fragment's simple class name, and popping it
    * returns the container to its previous fragment.
    */
   public void replaceFragment(@IdRes int containerId, Fragment fragment) {
      this.requireActivity().getSupportFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(fragment.getClass().getSimpleName()).commit();
   }

   public Context getContext() {
      Context ctx = this.hostContext;
      if (ctx != null) {
         return ctx;
      } else {
         ctx = super.getContext();
         return ctx;
      }
   }

   public void replaceFragmentAnimated(@IdRes int containerId, Fragment fragment) {
      FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
      fragmentTransaction.replace(containerId, fragment).addToBackStack(fragment.getClass().getSimpleName()).commit();
   }

   public abstract void setupViews();

   /**
    * The context is stored right after the superclass call, so getContext answers with it from
    * attachment on.
    */
   public void onAttach(@NonNull Context context) {
      super.onAttach(context);
      this.hostContext = context;
   }

   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.setupViews();
   }
}
