/*
 * Base for command-line entry points that look up an option as a flag followed by its value in the
 * argument array that subclasses store before any lookup.
 */
package fr.velmenix.lis.devsi.birds.impl.executable;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractJavaExecutable {

	protected String[] moduleCommandLineArguments;

	/**
	 * Example: {"jobId","42"} maps jobId to index 0, so index 1 gives "42"; an absent flag or an
	 * empty array gives null.
	 */
	protected String getOptionValueOnCommandLine(String optionName) {
		boolean optionExists = false;
		int optionValueIndex = 0;
		if (moduleCommandLineArguments.length > 0) {
			if (getArguments().containsKey(optionName)) {
				Integer optionValue = getArguments().get(optionName);
				optionValueIndex = ((optionValue).intValue()) + 1;
				optionExists = true;
			}
		}
		if (optionExists) {
			return moduleCommandLineArguments[optionValueIndex];
		} else {
			return null;
		}
	}

	/**
	 * A repeated argument keeps its last index because put overwrites; an empty array gives null
	 * instead of an empty map.
	 */
	protected Map<String, Integer> getArguments() {
		Map<String, Integer> searchMap = null;
		if (moduleCommandLineArguments.length > 0) {
			searchMap = new HashMap<String, Integer>();
			for (int i = 0; i < moduleCommandLineArguments.length; i++) {
				searchMap.put(moduleCommandLineArguments[i], new Integer(i));
			}
		}
		return searchMap;
	}

}
