package app.core;

// SKELETON: to be written (issue 4)
public class ChangePasscodeFragment1 extends BasePasscodeFragment {
    @Override
    public KeypadBase createPresenter() {
        return null;
    }

    @Override
    public void setStep(int step) {
        this.step = step;
    }
}
