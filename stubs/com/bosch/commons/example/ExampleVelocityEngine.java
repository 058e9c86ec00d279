package com.bosch.commons.example;

import com.liferay.portal.kernel.velocity.VelocityContext;

import java.io.Writer;

import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.log.NullLogChute;

/**
 * Stand-in for the portal's VelocityEngine behind VelocityEngineUtil (StandIns.service of
 * VelocityEngine on one of these): merges template text through Apache Velocity 1.7. Its contexts,
 * from getEmptyContext, are ExampleVelocityEngine.Context, the portal's VelocityContext around
 * Velocity's own.
 */
public class ExampleVelocityEngine {

	public ExampleVelocityEngine() {
		_velocityEngine.setProperty(
			RuntimeConstants.RUNTIME_LOG_LOGSYSTEM_CLASS,
			NullLogChute.class.getName());

		_velocityEngine.init();
	}

	public VelocityContext getEmptyContext() {
		return new Context();
	}

	public boolean mergeTemplate(
		String velocityTemplateId, String velocityTemplateContent,
		VelocityContext velocityContext, Writer writer) {

		return _velocityEngine.evaluate(
			((Context)velocityContext)._velocityContext, writer,
			velocityTemplateId, velocityTemplateContent);
	}

	public static class Context implements VelocityContext {

		public Object get(String key) {
			return _velocityContext.get(key);
		}

		public void put(String key, Object value) {
			_velocityContext.put(key, value);
		}

		private final org.apache.velocity.VelocityContext _velocityContext =
			new org.apache.velocity.VelocityContext();

	}

	private final VelocityEngine _velocityEngine = new VelocityEngine();

}
