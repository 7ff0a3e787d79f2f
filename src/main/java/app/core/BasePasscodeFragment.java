package app.core;

/** Editors that share the three-step flow of PasscodeFragment. */
public abstract class BasePasscodeFragment extends PasscodeFragment {
}
