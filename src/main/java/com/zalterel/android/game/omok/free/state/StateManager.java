/*
 * Maps integer service ids to class names and builds state objects from those names on first use,
 * through reflection. getState(int) resolves the id to a name, loads the class and passes it to
 * addState. addState returns the cached instance for that name, or creates one with the
 * no-argument constructor, stores it and gives it the MainActivity context. Failures print a stack
 * trace and yield null.
 */
package com.zalterel.android.game.omok.free.state;

import com.zalterel.android.game.omok.free.MainActivity;

import java.util.HashMap;

public class StateManager {

	private HashMap<String, State> states = new HashMap<String, State>();
	private HashMap<Integer, String> services = new HashMap<Integer, String>();
	private MainActivity main;

	public StateManager(MainActivity main) {
		this.main = main;
	}

	public State getState(int state) {
		State stateClass = null;
		try {
			String clazz = services.get(state);
			Class c = null;
			if (clazz != null)
				c = getClassByName(clazz);
			// An unregistered id leaves c null, and a class that is neither a State nor an IState
			// is rejected here; both cases return null without creating anything.
			if (isState(c)) {
				stateClass = addState(clazz, c);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return stateClass;
	}

	@SuppressWarnings("unchecked")
	private Class getClassByName(String clazz) throws ClassNotFoundException {
		Class c = Class.forName(clazz);
		return c;
	}

	@SuppressWarnings("unused")
	private boolean isState(Class c) {
		return c != null && (State.class.isAssignableFrom(c) || IState.class.isAssignableFrom(c));
	}

	/**
	 * 클래스이름으로 상태 추가. 실제 등록 시 addState(String, Class) 사용
	 *
	 * @param className
	 * @return
	 */
	public State addState(String className) {
		State state = null;
		Class clazz;
		try {
			clazz = getClassByName(className);
			state = addState(className, clazz);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			System.out.println("Error adding plugin " + className + ".");
		}
		return state;
	}

	private State addState(String className, Class clazz) {
		State state = null;
		// Instances are cached by class name, so several service ids registered with the same name
		// all get one shared object.
		if (states.containsKey(className)) {
			state = getState(className);
		} else {
			try {
				state = (State) clazz.newInstance();
				states.put(className, state);
				state.setContext(main);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("Error adding plugin " + className + ".");
				state = null;
			}
		}
		return state;
	}

	private State getState(String className) {
		State plugin = null;
		plugin = states.get(className);
		return plugin;
	}

	/**
	 * 상태추가
	 * 
	 * @param serviceType
	 * @param className
	 */
	public void addService(int serviceType, String className) {
		services.put(serviceType, className);
	}
}
