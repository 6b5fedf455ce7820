/*
 * Checks with JUnit 3 assertions that JavaUtils.constantName turns identifiers into upper-case
 * constant names, with underscores at word breaks.
 */
package com.cyteto.jmodel.util;

import junit.framework.TestCase;

public class JavaUtilsTest
        extends TestCase {

    protected void setUp()
            throws Exception {

        super.setUp( );
    }

    protected void tearDown()
            throws Exception {

        super.tearDown( );
    }

    public JavaUtilsTest(String name) {
        super(name);
    }

    public void testConstantName() {
        assertEquals( "", JavaUtils.constantName( "" ) );
        assertEquals( "A", JavaUtils.constantName( "A" ) );
        assertEquals( "A", JavaUtils.constantName( "a" ) );
        assertEquals( "AB", JavaUtils.constantName( "ab" ) );
        // An underscore goes in where an upper-case letter follows a lower-case one.
        assertEquals( "AB_B", JavaUtils.constantName( "abB" ) );
        // Capitals that follow one another after that break stay in one word.
        assertEquals( "AB_BB", JavaUtils.constantName( "abBB" ) );
        assertEquals( "ABC", JavaUtils.constantName( "ABC" ) );
        assertEquals( "TEST_VARIABLE", JavaUtils.constantName( "testVariable" ) );
        assertEquals( "TEST_VARIABLE", JavaUtils.constantName( "TestVariable" ) );
        // A run of capitals, as in JModel here and OMann and PMKernel below, is not split before
        // its last capital.
        assertEquals( "JMODEL_TEST_VERHALTEN", JavaUtils.constantName( "JModelTestVerhalten" ) );
        // Digits stay with the word before them, and the capital after them starts a new word.
        assertEquals( "TEST10_ABSCHLAG", JavaUtils.constantName( "Test10Abschlag" ) );
        // An underscore already present is kept and no second one is added.
        assertEquals( "123_MANN_OH_MANN_OMANN", JavaUtils.constantName( "123_MannOhMannOMann" ) );
        assertEquals( "PMKERNEL", JavaUtils.constantName( "PMKernel" ) );
        // Spaces become underscores.
        assertEquals( "CHECKED_AND_CONFIRMED", JavaUtils.constantName( "checked and confirmed" ) );

    }
}
