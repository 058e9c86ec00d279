package com.bosch.commons.example;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in maker for the portal's big interfaces: its services (answered by a small object holding
 * just the called methods) and its models Role, User and Group (answering just the called getters
 * from the values given). Any other method throws UnsupportedOperationException.
 */
public class StandIns {

	/**
	 * The model with these getters, e.g. model(Role.class, "getRoleId", 1L, "getName", "Guest").
	 */
	public static <T> T model(final Class<T> modelClass, Object... getterValues) {
		final Map<String, Object> values = new HashMap<String, Object>();

		for (int i = 0; i < getterValues.length; i += 2) {
			values.put((String)getterValues[i], getterValues[i + 1]);
		}

		return newProxy(modelClass, new InvocationHandler() {

			public Object invoke(Object proxy, Method method, Object[] args) {
				String name = method.getName();

				if (values.containsKey(name) && (args == null)) {
					return values.get(name);
				}
				else if (name.equals("equals")) {
					return proxy == args[0];
				}
				else if (name.equals("hashCode")) {
					return System.identityHashCode(proxy);
				}
				else if (name.equals("toString")) {
					return modelClass.getSimpleName() + values;
				}

				throw new UnsupportedOperationException(name);
			}

		});
	}

	/**
	 * The service whose methods call target's public methods of the same signature.
	 */
	public static <T> T service(Class<T> serviceClass, final Object target) {
		return newProxy(serviceClass, new InvocationHandler() {

			public Object invoke(Object proxy, Method method, Object[] args)
				throws Throwable {

				Method targetMethod;

				try {
					targetMethod = target.getClass().getMethod(
						method.getName(), method.getParameterTypes());
				}
				catch (NoSuchMethodException nsme) {
					throw new UnsupportedOperationException(method.getName());
				}

				try {
					return targetMethod.invoke(target, args);
				}
				catch (InvocationTargetException ite) {
					throw ite.getCause();
				}
			}

		});
	}

	private static <T> T newProxy(Class<T> type, InvocationHandler handler) {
		return type.cast(
			Proxy.newProxyInstance(
				StandIns.class.getClassLoader(), new Class<?>[] {type},
				handler));
	}

}
