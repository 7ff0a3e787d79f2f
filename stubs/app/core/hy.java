// Stand-in for an ad SDK type that is not served: holds the video event listener EventDispatcher calls (pause, start, play, end).
package app.core;

public final class hy {
    public interface HNZNZHUY {
        void VTDGYE();

        void lMBPdK();

        void vIgvYr();

        void lsMnbA();
    }
}
