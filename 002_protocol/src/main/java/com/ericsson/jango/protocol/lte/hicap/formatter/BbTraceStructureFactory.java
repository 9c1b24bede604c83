/*
 * Parses a printf-like trace format string into a BbTraceStructure. The trace id comes from the
 * first <!...!> marker, and each conversion such as %x, %d or %s becomes one parameter named from
 * the text just before it. A name comes from a label ("count=%d"), from a grouped prefix
 * ("pos=(%d, %d)" gives pos0, pos1), from a bracketed name list, from a bbUeRef[...] match, or
 * falls back to argN. Bracketed value lists are expanded recursively into indexed names. The
 * comingArguments queue lives on the instance and keeps its contents between calls.
 */
package com.ericsson.jango.protocol.lte.hicap.formatter;

import com.ericsson.jango.protocol.common.translation.basebandtracespecification.TranslationMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BbTraceStructureFactory {

	private static final String ARRAY_START = "[";
	private static final String ARRAY_END = "]";
	/**
	 * A conversion: '%', optional '.', optional digits, optional l/L, one conversion letter, e.g.
	 * "%08x", "%lu" or "%.2f".
	 */
	private static final String FLAG = "(%[.]?[0-9]*[lL]?[xXuUdDiIfFsScCpPaArR])";
	/**
	 * Non-greedy, so "<!A.B!>" yields traceId "A.B" and, with dots removed, inputId "AB".
	 */
	private final Pattern patternId = Pattern.compile("<!(.*?)!>");
	/**
	 * Group 1 is all text since the search start up to the conversion, group 2 the conversion
	 * itself.
	 */
	private final Pattern patternValue = Pattern.compile("(.*?)" + FLAG);
	/**
	 * Anchored at the end of that text: group 1 is the trailing label, group 2 its separator such
	 * as "=", " (", "=[" or ":" with an optional "0x" or "#", so "count=" gives "count" and "=".
	 */
	private final Pattern patternName = Pattern.compile("([a-zA-Z#][^\\s,:\\(=>\\*\\[\\]]*[^\\s,:\\(\\[=\\[\\]]?(?:\\[\\d+\\])?)(?:[=\\s]SQ8_15)?([\\s=]?[=\\(\\[\\s:]+[=\\{\\(]?\\s?(?:0x|#)?)$");
    private final Pattern bbuerefArrayPattern = Pattern.compile("bbUeRef(\\[(%[lL]?[0-9]*[xXuUdDsScCpP])])");
	/**
	 * "ue[a,b]" gives prefix "ue" and list "a,b".
	 */
	private final Pattern patternMultiNames = Pattern.compile("([a-zA-Z0-9]*)\\[([a-zA-Z0-9]+,.+)\\]");
	/**
	 * A bracketed run holding only brackets, commas, whitespace and conversions.
	 */
	private final Pattern patternArray = Pattern.compile("\\[[\\[\\],\\s" + FLAG + "]+\\]");
	/**
	 * Names queued from a bracketed name list, handed out one per following unlabelled conversion.
	 */
	private final LinkedList<String> comingArguments = new LinkedList<>();

	public BbTraceStructure createTraceStructure(String traceFormatter, int producerId, TranslationMap traceSpec) throws ParsingStringException {
		// Without any '%' there is nothing to decode.
		if (traceFormatter == null || traceFormatter.indexOf('%') == -1) {
			return null;
		}

		Matcher idMatcher = patternId.matcher(traceFormatter);
		if (!idMatcher.find()) {
			return null;
		}

		String traceId = idMatcher.group(1);
		String inputId = traceId.replace(".", "");
		BbTraceStructure structure = new BbTraceStructure(inputId, traceId, traceFormatter, producerId, traceSpec);
		findAndAddParameters(traceFormatter, structure);

		return structure;
	}

	private void findAndAddParameters(String traceFormatter, BbTraceStructure traceStructure) throws ParsingStringException {
		int parameterNumber = 1;
		String parameterName = "";
		String lastParameterName = "";
		int lastParameterNr = 0;
		Matcher valueMatcher = patternValue.matcher(traceFormatter);
        Matcher bbuerefArrayValueMatcher = bbuerefArrayPattern.matcher(traceFormatter);


		int searchStart = 0;
		// Restarting at searchStart lets an expanded array skip all conversions inside it.
		while (valueMatcher.find(searchStart)) {
			searchStart = valueMatcher.end();
			boolean arrayParameter = false;

            // The label is searched only in the text between the previous conversion and this one.
            Matcher nameMatcher = patternName.matcher(valueMatcher.group(1));

			if (nameMatcher.find()) {
				if (nameMatcher.group(2).startsWith("=[") || nameMatcher.group(2).startsWith(" [")) {
					int parameterStart = valueMatcher.start();
					// Searches the whole format from where this match's text began, to reach the
					// bracketed list after the label.
					Matcher arrayMatcher = patternArray.matcher(traceFormatter);
					if (arrayMatcher.find(parameterStart)) {
						StringBuilder parameterNameBuilder = new StringBuilder(nameMatcher.group(1));
						// "v=[%x, %x]" adds v_0 and v_1; the counter comes back advanced by the
						// parameters added.
						parameterNumber = handleMultiDimensionalArrays(arrayMatcher.group(0), parameterNameBuilder, traceStructure, parameterNumber);
						searchStart = arrayMatcher.end();
						arrayParameter = true;
					}
				} else if (nameMatcher.group(2).startsWith("={") || nameMatcher.group(2).startsWith(" {") || nameMatcher.group(2).startsWith("=(")
						|| nameMatcher.group(2).startsWith(" (")) {
					// Starts a numbered group: in "pos=(%d, %d)" the first conversion is pos0 and
					// the unlabelled second one pos1.
					lastParameterName = nameMatcher.group(1);
					lastParameterNr = 0;
					parameterName = lastParameterName + lastParameterNr;
				} else {
					parameterName = nameMatcher.group(1);
				}
			} else {
				// Once a group has started, every later unlabelled conversion in the string
				// continues its numbering.
				if (!lastParameterName.equals("")) {
					lastParameterNr++;
					parameterName = lastParameterName + lastParameterNr;
				} else {
					Matcher multiNamesMatcher = patternMultiNames.matcher(valueMatcher.group(1));
					if (multiNamesMatcher.find()) {
						// Spaces are dropped, so "ue[a, b]" queues uea and ueb.
						String[] names = multiNamesMatcher.group(2).replaceAll(" ", "").split(",");
						comingArguments.clear();
						for (String name : names) {
							comingArguments.add(multiNamesMatcher.group(1) + name);
						}
					}
					if (comingArguments.isEmpty()) {
                        // This matcher keeps its position across iterations, so each call takes
                        // the next bbUeRef occurrence.
                        if (bbuerefArrayValueMatcher.find()) {
                            parameterName = bbuerefArrayValueMatcher.group(0);
                        } else {
						    parameterName = "arg" + parameterNumber;
                        }
					} else {
						// Takes the next queued name in order.
						parameterName = comingArguments.poll();
					}
				}
			}
			if (!arrayParameter) {
				// If "x" is taken this becomes "x_1", then "x_2", and so on.
				parameterName = getUniqueName(parameterName, traceStructure);
				traceStructure.addParameter(parameterName, valueMatcher.group(2));
				// Counts added parameters; the argN fallback uses it.
				parameterNumber++;
			}
		}
	}

    /**
     * Makes sure that the parameter doesn't already exist by appending an alias suffix (parameterName_X)
     *
     * @return A unique parameter name
     */
    public String getUniqueName(String parameterName, BbTraceStructure traceStructure) {
        // Tries the plain name first, then suffixes _1, _2, ... until one is unused.
        int paramCounter = 1;
        String tempParamName = parameterName;
        while (traceStructure.hasParameter(tempParamName)) {
            tempParamName = parameterName + "_" + paramCounter;
            paramCounter++;
        }
        return tempParamName;
    }

	/**
	 * Recursive: text not starting with '[' is a leaf adding one parameter from its first
	 * conversion, otherwise each inner item is expanded with "_index" appended to the name;
	 * returns the updated parameter counter.
	 */
	private int handleMultiDimensionalArrays(String parameters, StringBuilder parameterNamePostfix, BbTraceStructure traceStructure, int parameterNumber) throws ParsingStringException {
		if (!parameters.startsWith(ARRAY_START)) {
			Matcher valueMatcher = patternValue.matcher(parameters);
			if (valueMatcher.find()) {
				// An already used name gets '-' and the parameter number appended.
				if (traceStructure.hasParameter(parameterNamePostfix.toString())) {
					parameterNamePostfix.append('-').append(parameterNumber);
				}
				traceStructure.addParameter(parameterNamePostfix.toString(), valueMatcher.group(2));
				parameterNumber++;
			}
		} else {
			int lastIndex = parameters.lastIndexOf(ARRAY_END);
			if (lastIndex == -1) {
				// A list opened without any closing bracket cannot be split.
				throw new ParsingStringException("Could not parse: " + traceStructure.getFormat());
			}
			// Strips the outer brackets, keeping everything up to the last ']'.
			String nextLevel = parameters.substring(1, parameters.lastIndexOf(ARRAY_END));
			List<String> nextLevelItems = getNextlevels(nextLevel);
			int arrayIndex = 0;
			// For "[[%x,%x],[%x,%x]]" named m this yields m_0_0, m_0_1, m_1_0, m_1_1.
			for (String nextLevelItem : nextLevelItems) {
				StringBuilder parameterName = new StringBuilder(parameterNamePostfix);
				parameterName.append('_').append(arrayIndex);
				parameterNumber = handleMultiDimensionalArrays(nextLevelItem, parameterName, traceStructure, parameterNumber);
				arrayIndex++;
			}
		}
		return parameterNumber;
	}

	private List<String> getNextlevels(String nextLevel) {
		List<String> nextLevels = new ArrayList<>();

		int i;
		int no_start = 0;
		int no_stop = 0;
		int groupStartIndex = 0;

		// A flat list is split on commas, else on spaces, else kept as one item.
		if (!nextLevel.startsWith(ARRAY_START)) {
			String[] parameters = new String[] {};
			if (nextLevel.contains(",")) {
				parameters = nextLevel.split(",");
			} else if (nextLevel.contains(" ")) {
				parameters = nextLevel.split(" ");
			} else {
				parameters = new String[] {nextLevel};
			}
			nextLevels.addAll(Arrays.asList(parameters));
		}

		// Collects each top-level bracketed group by counting opening and closing brackets.
		for (i = 0; i < nextLevel.length(); i++) {
			char currentChar = nextLevel.charAt(i);
			if (currentChar == '[') {
				if (no_start == 0) {
					groupStartIndex = i;
				}
				no_start++;
			} else if (currentChar == ']') {
				no_stop++;
			}

			// Equal counts mean the group opened at groupStartIndex has just closed.
			if (no_start != 0 && no_start == no_stop) {
				String group = nextLevel.substring(groupStartIndex, i + 1);
				nextLevels.add(group);
				no_start = 0;
				no_stop = 0;
			}
		}

		return nextLevels;
	}
}
