package ss.pchj.view;

import android.util.SparseArray;

import com.zalterel.android.game.omok.free.MainActivity;

import java.util.HashMap;

/**
 * all our game views must be here.
 */
public class GameViewManager {

    private HashMap<String, GameView> gameViews = new HashMap<String, GameView>();

    /** maps a service id to the class name of its game view */
    private SparseArray<String> services = new SparseArray<String>();

    private MainActivity mainActivity;

    public GameViewManager(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    /**
     * process the GUI event
     */
    public void ProcessGUIEvent(int serviceId, int command) {

        try {
            Class viewClass = null;
            String className = services.get(serviceId);

            if(className != null ) {
                viewClass = getClassByName(className);
            }
            if (isGameView(viewClass)) {
                // Creates the view on first use and reuses the cached one afterwards.
                GameView gameView = addGameView(className, viewClass);
                gameView.ProcessGUIEvent(command);
            }
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * registers no game views at present
     */
    public void loadGameViews() {
    }

    /**
     * get class by name
     */
    private Class getClassByName(String className)
            throws ClassNotFoundException {

        // className must be a fully qualified class name.
        return (Class) Class.forName(className);
    }

    private boolean isGameView(Class viewClass) {
        return viewClass != null
                && (GameView.class.isAssignableFrom(viewClass)
                        || GameView.class.isAssignableFrom(viewClass));
    }

    /**
     * approach the class name, create the class GameView
     * 
     * @param name
     *            class name
     * @return plugin
     */
    public GameView addGameView(String name) {

        GameView gameView = null;

        try {
            gameView = addGameView(name, getClassByName(name));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            System.out.println("Error adding plugin " + name + ".");
        }

        return gameView;
    }

    /**
     * create the plugs
     * 
     * @return plugin
     */
    private GameView addGameView(String className, Class viewClass) {
        GameView gameView = null;

        if (gameViews.containsKey(className)) {

            gameView = getGameView(className);

        } else {
            try {
                // Needs a public no-argument constructor; on failure nothing is cached and null is
                // returned.
                gameView = (GameView) viewClass.newInstance();

                // Cached before the activity is set, so the cache holds the instance even if a
                // later step throws.
                gameViews.put(className, gameView);

                gameView.setMainActivity(mainActivity);

            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Error adding plugin " + className + ".");
            }
        }
        return gameView;
    }

    /**
     * get the plugin by name
     * 
     * @return plugin
     */
    private GameView getGameView(String clazz) {
        return gameViews.get(clazz);

    }

}
