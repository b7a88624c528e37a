// Stand-in for the vendor UI animation library's transition listener (absent from this repo).
package miuix.animation.listener;

public class TransitionListener {

    public void onBegin(Object toTag) {
    }

    public void onComplete(Object toTag) {
    }
}
