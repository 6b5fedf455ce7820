/*
 * Contract for a generation engine: it accepts a configuration and starts generation, and start
 * may throw Velocity template loading, parsing and merging exceptions among others.
 */
package com.cyteto.jmodel;

import java.io.IOException;

import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;

public interface Engine {
	public void setConfiguration( JModelConfig pConfig );
	public void start() throws InstantiationException, IllegalAccessException, IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException, Exception;
}
