package com.SyviVia.Parsers;

import android.content.Context;
import android.sax.Element;
import android.sax.RootElement;
import android.util.Xml;

import com.SyviVia.Vo.LocalOfficeVo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.ErrorMessageListener;
import unnamed.OfficeCityListener;
import unnamed.OfficeCountryListener;
import unnamed.OfficeEmailListener;
import unnamed.OfficeNameListener;
import unnamed.OfficePhoneListener;
import unnamed.OfficePostalCodeListener;
import unnamed.OfficeStateListener;
import unnamed.OfficeStreetListener;
import unnamed.StateCodeElementListener;

/**
 * This class is to parse and process the office information
 */

public class CategoryParser {

    private String stateCode = "";
    private URL url;
    private RootElement successRoot;
    private RootElement errorRoot;
    private Element
            nameElement,
            phoneElement,
            emailElement,
            addressElement,
            streetElement,
            stateElement,
            cityElement,
            countryElement,
            postalCodeElement;
    private Context context;
    public LocalOfficeVo officeInfo = new LocalOfficeVo( );
    private HttpURLConnection connection;
    private InputStream connectionStream;
    private InputStream inputStream;
    private BufferedReader reader;
    private StringBuilder responseBuilder;
    
    /**
     * Creates the parser and registers the listeners for the office and error elements
     * @param context
     */
    
    public CategoryParser(Context context) {
        super( );
        this.context = context;
        successRoot = new RootElement( ParserConstants.ROOT_SUCESS_ELEMENT );
        errorRoot = new RootElement( ParserConstants.ROOT_FAIL_ELEMENT );

        nameElement = successRoot.getChild( ParserConstants.OFFICE_NAME_ITEM );
        phoneElement = successRoot.getChild( ParserConstants.OFFICE_PHONE );
        emailElement = successRoot.getChild( ParserConstants.OFFICE_EMAIL );
        addressElement = successRoot.getChild( ParserConstants.OFFICE_ADDRESS );
        // Street, state, city, country and postal code are matched only as children of address
        // directly under office.
        streetElement = addressElement.getChild( ParserConstants.OFFICE_STREET );
        stateElement = addressElement.getChild( ParserConstants.OFFICE_STATE );
        cityElement = addressElement.getChild( ParserConstants.OFFICE_CITY );
        countryElement = addressElement.getChild( ParserConstants.OFFICE_COUNTRY );
        postalCodeElement = addressElement.getChild( ParserConstants.OFFICE_POSTAL_CODE );

        errorRoot.setEndTextElementListener( new ErrorMessageListener( this ) );
        nameElement.setEndTextElementListener( new OfficeNameListener( this ) );
        phoneElement.setEndTextElementListener( new OfficePhoneListener( this ) );
        emailElement.setEndTextElementListener( new OfficeEmailListener( this ) );
        streetElement.setEndTextElementListener( new OfficeStreetListener( this ) );
        cityElement.setEndTextElementListener( new OfficeCityListener( this ) );
        countryElement.setEndTextElementListener( new OfficeCountryListener( this ) );
        postalCodeElement.setEndTextElementListener( new OfficePostalCodeListener( this ) );
        stateElement.setEndTextElementListener( new OfficeStateListener( this ) );
        // The state element gets both a start listener and an end-text listener, so its attribute
        // and its text are handled separately.
        stateElement.setElementListener( new StateCodeElementListener( this ) );

    }

    /**
     * Static accessors let the listeners outside this package read and write the private state
     * code.
     */
    public static String getStateCode(CategoryParser categoryParser) {
        return categoryParser.stateCode;
    }

    public static void setStateCode(CategoryParser categoryParser, String stateCode) {
        categoryParser.stateCode = stateCode;
    }

    public LocalOfficeVo getOffice() {
        return officeInfo;
    }

    public void parse(String urlStr) {
        try {
            url = new URL( urlStr );
            connection = (HttpURLConnection) url.openConnection( );
            try {
                connectionStream = connection.getInputStream( );
                reader = new BufferedReader( new InputStreamReader( connectionStream ) );
                responseBuilder = new StringBuilder( );
                String line;
                // readLine drops line breaks, so each line is put back with one, keeping tags and
                // text that span lines apart.
                while ( ( line = reader.readLine( ) ) != null ) {
                    responseBuilder.append( line ).append( '\n' );
                }
                String response = responseBuilder.toString( );

                // response is never null here, so this only guards a null stream; an empty
                // body still reaches Xml.parse and fails there.
                if ( connectionStream != null && response != null ) {

                    // A body holding an error tag goes to the error handler; the word "error" in an
                    // office's text is no tag, so that office still goes to the office handler.
                    if ( response.contains( "<" + ParserConstants.ROOT_FAIL_ELEMENT ) ) {
                        Xml.parse( response, errorRoot.getContentHandler( ) );
                    } else {
                        // Clears any error message left from an earlier call, since the same
                        // officeInfo instance is reused and returned by getOffice.
                        officeInfo.setsErrorMessage( null );
                        Xml.parse( response, successRoot.getContentHandler( ) );
                    }
                }
            } catch ( Throwable t ) {
                t.printStackTrace( );
                // The result says the lookup failed, so an empty or partly read office is not
                // taken for a found one.
                officeInfo.setsErrorMessage( t.toString( ) );
            } finally {
                // Disconnect runs even when reading fails, but the stream and reader stay open
                // until OnFinished closes them.
                connection.disconnect( );
            }
        } catch ( Throwable e ) {
            e.printStackTrace( );
        }

    }


    /**
     * Releases the SAX tree and closes the streams; parse must not be called afterwards because
     * the roots are null.
     */
    public void OnFinished() {

        successRoot = null;
        errorRoot = null;
        nameElement = null;
        phoneElement = null;
        emailElement = null;
        addressElement = null;
        streetElement = null;
        stateElement = null;
        cityElement = null;
        countryElement = null;
        stateCode = null;
        url = null;
        responseBuilder = null;

        if( inputStream != null ) {

            try {
                inputStream.close( );
                inputStream = null;
            } catch( Throwable t ) {
                //Don't Bother
            }

        }

        if( connectionStream != null ) {

            try {
                connectionStream.close( );
                connectionStream = null;
            } catch( Throwable t ) {
                //Don't Bother
            }

        }

        if( reader != null ) {
            try {
                reader.close( );
                reader = null;
            } catch( Throwable t ) {
                //Don't Bother
            }
        }

    }
}
