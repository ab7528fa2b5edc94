package com.SyviVia.Utility;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.SyviVia.Constants.AppConstants;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.NetDownClickListener;
import unnamed.LocationUpdateListener;

/***************************************************************************************************************************************************
 * Name				: CommonUtility
 * Description		: This is the class which contains all the common functions used by the classes of the application.
 ****************************************************************************************************************************************************/

public class CommonUtility 
{
	/*============================================================================================================================================
																Variable declarations
	============================================================================================================================================*/
	
	private LocationManager locationManager 			= null;	
	private LocationListener locationListener 			= null;
	private AppConstants constants 						= null;
	
	private Double latitude				 				= 0.0;
	private Double longitude			 				= 0.0;
	
	TelephonyManager telephonyManager   				= null;
	private String deviceId 			  				= "";
	Context context										= null;
	
	/**
	 * Set by getCurrentDateTwoDaysAfter to the number of days it added; shared by all instances.
	 */
	public static int m_dayCount;
	
	private AlertDialog netDownDialog  	  				= null;
	
	Criteria criteria;
	
	/*============================================================================================================================================
																		Methods
	============================================================================================================================================*/
	
	/**
	 * Function 			: setLatitude
	 * Description 		: This method is used for setting latitude
	 * @param 	: 		Takes the utility instance and the latitude
	 * @return 	: 		No return value
	 */

	public static void setLatitude(CommonUtility utilInstance, Double latitude)
	{
		utilInstance.latitude = latitude;
	}
	
	/**
	 * Function 			: setLongitude
	 * Description 		: This method is used for setting longitude
	 * @param 	: 		Takes the utility instance and the longitude
	 * @return 	: 		No return value
	 */
	
	public static void setLongitude(CommonUtility utilInstance, Double longitude)
	{
		utilInstance.longitude = longitude;
	}
	
	/**
	 * Function 			: GetDeviceID
	 * Description 		: This method is used for getting device id
	 * @param 	: 		Takes context object
	 * @return 	: 		String device id
	 */
	
	public String GetDeviceID(Context context)
	{
		// The service is fetched again when either field is null, yet the id itself is read from
		// the system on every call.
		if(telephonyManager == null || deviceId == null)
			telephonyManager 	= (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		
		// Null when the system has no device id, as on a device without telephony.
		deviceId = telephonyManager.getDeviceId();		
		return deviceId;
	}		
	
	/**
	 * Function 			: CommonUtility
	 * Description 		: Constructor
	 * @param 	: 		Takes context object
	 * @return 	: 		This method doesn't return any value
	 */
	public CommonUtility(Context context)	
	{
		this.context = context;
	}	
	
	/**
	 * Function 			: StartLocationService
	 * Description 		: StartLocationService.
	 * @param 	: 		No param is passed to this method
	 * @return 	: 		This method doesn't return any value
	 */	
	public void StartLocationService()
	{
		 try
		 {
			 locationManager 	= (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
			 locationListener 	= new LocationUpdateListener(CommonUtility.this);
			 criteria 			= new Criteria();
			 // Only enabled providers are considered; provider may be null when none is on.
			 String provider    = locationManager.getBestProvider(criteria, true);
			 
			 if(provider != null)
				 locationManager.requestLocationUpdates(provider, 1000L, 0.0F, locationListener);
			 else
				 locationManager = null;	// nothing registered: GetLatitude and GetLongitude start again
			 
			 // Reached even when provider is null; any exception lands in the catch below and the
			 // stored coordinates stay as they were.
			 Location loc = locationManager.getLastKnownLocation(provider);
			 if(loc != null)
			 {
				 latitude = loc.getLatitude();
				 longitude = loc.getLongitude();
			 }
		 }
		 catch (Exception e) 
		 {
				e.printStackTrace();
		 }// end of catch		
	}// end of StartLocationService
		

	/**
	 * Function 			: StopLocationService
	 * Description 		: StopLocationService.
	 * @param 	: 		No param is passed to this method
	 * @return 	: 		This method doesn't return any value
	 */	
	public void StopLocationService()
	{
		try
		{
			if (locationManager != null)
			{
				locationManager.removeUpdates(locationListener);
				// Clearing the manager lets GetLatitude and GetLongitude start the service again
				// on their next call.
				locationManager 				= null;				
			}
		}// end of try
		catch (Exception e){}
	}// end of StopLocationService
	
	
	/**
	 * Function 			: GetLatitude
	 * Description 		: Used to Get the Latitude
	 * @param 	: 		No param is passed to this method
	 * @return 	: 		This method return latitude value
	 */
	public Double GetLatitude()
	{
		try
		{				
			// The first call starts location updates; until a fix arrives the value returned is
			// the last known one or 0.0.
			if(locationManager==null)
				StartLocationService();			
		}
		catch(Exception e){}
		
		return latitude;
	}// end of GetLatitude
	
	
	/**
	 * Function 			: GetLongitude
	 * Description 		: Used to Get the Longitude
	 * @param 	: 		No param is passed to this method
	 * @return 	: 		This method return Longitude value
	 */
	public Double GetLongitude()
	{
		try
		{
				
			if(locationManager==null)
				StartLocationService();		
		}
		catch(Exception e){}
		
		return longitude;
	}// end of GetLongitude
	
	
	/**
	 * Function 			: GetZip
	 * Description 		: Used to Get the Zip
	 * @param 	: 		No param is passed to this method
	 * @return 	: 		This method return Zip value
	 */
	public String GetZip()
	{
		StringBuffer sb = new StringBuffer(); 		
		String strZip = null;
		boolean zipFound = false;

		try
		{
			Geocoder geoCoder = new Geocoder(context);
			
			// Only a known position is looked up: both values stay 0.0 until a fix arrives.
			if(latitude!=0.0 || longitude!=0.0)
			{
				// Up to five addresses are asked for; the first with a postal code is used.
				List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 5);			
				
				for (int i=0; i<addresses.size(); i++)
				{
					Address address = addresses.get(i);
					
					if (address.getPostalCode()!=null) 
					{	
						sb.append(address.getPostalCode().toString().trim());
						zipFound = true;
						break;
					}
					else
						zipFound = false;
				}// end for
			}// end if
			else
				zipFound = false;
			
		
		}	
		catch (IOException e) 
		{
			e.printStackTrace();
		} 
		catch (Exception e) {
			e.printStackTrace();
		}// end catch	
		
		// On every call the shared zip and flag in AppConstants are overwritten, and cleared when
		// no zip is found.
		if(zipFound)
		{
			AppConstants.ZIP_CODE_FOUND 	= true;
			
			strZip 					=  sb.toString().trim();
			AppConstants.ZIP_CODE 	= strZip;
		}// end if
		else
		{
			AppConstants.ZIP_CODE_FOUND 	= false;
			AppConstants.ZIP_CODE 	= null;
		}		
		
		return strZip;
		
	}// end of GetZip
	
	
	/**
	 * Function 			: IsNetConnected
	 * Description 		: Used to check whether any network is connected
	 * @param 	: 		Takes context object
	 * @return 	: 		This method returns true or false
	 */
	public static boolean IsNetConnected(Context context)
	{
		boolean isConnected=false; 		
		
		try
		{
			ConnectivityManager con = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			
			if(con == null) 
			     return false; 
			
			NetworkInfo[] net = con.getAllNetworkInfo();     
			
			if(net != null) 
			{    
				for(int i=0; i<net.length; i++) 
				{    
					// True if any one network reports CONNECTED; the loop does not stop at the
					// first.
					if(net[i].getState() == NetworkInfo.State.CONNECTED)
						isConnected=true;
				}
			}
			
		}
		catch(Exception e)
		{
			// Any failure in the check is read as no connection.
			isConnected=false;
		}
		
		return isConnected;
	}// end of IsNetConnected

    /**
     * Function 			: ShowNetDownAlert
     * Description 		: To show Net down Alert
     * @param 	: 		No param is passed to this method
     * @return 	: 		This method doesn't return any value
     */
	public void ShowNetDownAlert()
	{		
		AlertDialog.Builder builder;
		
		try
		{
				builder 			= new AlertDialog.Builder(context);
			    
				builder.setMessage("Application unable to connect to internet, please check your network connection")
					   .setCancelable(false)
				       .setPositiveButton("Close", new NetDownClickListener(CommonUtility.this));
		    
				netDownDialog = builder.create();
		    
				// If the dialog cannot be built, a short toast gives the same message.
				if(netDownDialog != null)
					netDownDialog.show();
				else
					Toast.makeText(context, "Application unable to connect to internet, please check your network connection",
				    			   Toast.LENGTH_SHORT).show();

			}
			catch(Exception e)
			{
				e.printStackTrace();
			}// end of catch
			
	  }// end of ShowNetDownAlert
	
	  
	  /**
	   * Function 			: ShowShortToast
	   * Description 		: Used to show toast
	   * @param 	: 		Takes Message to be shown
	   * @return 	: 		This method doesn't return any value
	   */
	  public void ShowShortToast(String msg)
	  {
		  try
		  {
			  Toast.makeText(context, msg, Toast.LENGTH_SHORT).show(); 
		  }// end of try
		  catch (Exception e) 
		  {
			e.printStackTrace();
		  }// end of catch
		  
	  }// end of ShowShortToast()

	
      /**
       * Function 			: ShowLongToast
       * Description 		: Used to show toast
       * @param 	: 		Takes Message to be shown
       * @return 	: 		This method doesn't return any value
       */
	  public void ShowLongToast(String msg)
	  {
		  try
		  {
			  Toast.makeText(context, msg, Toast.LENGTH_LONG).show(); 
		  }// end of try
		  catch (Exception e) 
		  {
			e.printStackTrace();
		  }// end of catch
		  
	  }// end of ShowLongToast()   

	   
	  /**
	   * Function 			: isValidEmail
	   * Description 		: To check email address
	   * @param emailAdress	: 		Takes emailAdress
	   * @return	 		: 		This method returns a boolean value
	   */
	public boolean isValidEmail(String emailAdress) 
	{
		int atCount=0;
		
		try
		{
	        // A null address throws here and the method returns false.
	        for(int i=0;i<emailAdress.length();i++)
	        {
	         char ch=emailAdress.charAt(i);
	         if(ch=='@')
	           atCount=atCount+1;
	        }
	       
	        if(emailAdress.indexOf(".")>0 && emailAdress.indexOf("@")>0 && atCount==1 && emailAdress.indexOf(".@")<0 && emailAdress.indexOf("@.")<0)
	         return true;
		}// end try
		catch (Exception e) {}
		
     return false;
    
	}// end of isValidEmail

	
	/**
	 * Function 			: checkEmail
	 * Description 		: To check email address
	 * @param emailAdress 	: Takes emailAdress
	 * @return 			: This method returns a boolean value
	 */
	
	public boolean checkEmail(String emailAdress)
	{		
	   boolean isMatched = false;
	   // A new AppConstants is created on each call to reach its email pattern.
	   constants = new AppConstants();
	   
	   if(constants.EMAIL_ADDRESS_PATTERN.matcher(emailAdress).matches())
		   isMatched = true;
	    
		return isMatched;
	}// end of checkEmail


	/**
	 * Function 			: checkName
	 * Description 		: To check First Name
	 * @param firstName 	: Takes first name
	 * @return 			: This method returns a boolean value
	 */
	public boolean checkName(String firstName)
	{		
	   // True means the value is missing: null or only whitespace. The checks below follow the
	   // same rule.
	   boolean isEmpty = false;	   
	   if(firstName == null || firstName.trim().equals(""))
		   isEmpty = true;
	    
		return isEmpty;
	}// end of checkName

	

	/**
	 * Function 			: checkLName
	 * Description 		: To check Last Name
	 * @param lastName 	: Takes last name
	 * @return 			: This method returns a boolean value
	 */
	public boolean checkLName(String lastName)
	{		
	   boolean isEmpty = false;	   
	   if(lastName == null || lastName.trim().equals(""))
		   isEmpty = true;
	    
		return isEmpty;
	}// end of checkLName
	
	

	/**
	 * Function 			: checkAddress
	 * Description 		: To check Address
	 * @param address 	: Takes address
	 * @return 			: This method returns a boolean value
	 */
	public boolean checkAddress(String address)
	{		
	   boolean isEmpty = false;	   
	   if(address == null || address.trim().equals(""))
		   isEmpty = true;
	    
		return isEmpty;
	}// end of checkAddress
		

	/**
	 * Function 			: checkCity
	 * Description 		: To check City
	 * @param city 	: Takes city
	 * @return 			: This method returns a boolean value
	 */
	public boolean checkCity(String city)
	{		
	   boolean isEmpty = false;	   
	   if(city == null || city.trim().equals(""))
		   isEmpty = true;
	    
		return isEmpty;
	}// end of checkCity
	
	/**
	 * Function 			: checkNumerical
	 * Description 		: To check a numerical field for emptiness
	 * @param checkStr 	: Takes the string to check
	 * @return 			: This method returns a boolean value
	 */
	public boolean checkNumerical(String checkStr)
	{		
	   boolean isEmpty = false;	   
	   if(checkStr == null || checkStr.trim().equals(""))
		   isEmpty = true;
	    
		return isEmpty;
	}// end of checkNumerical
	
	
	/**
	 * Function 			: checkNote
	 * Description 		: To check a note for emptiness
	 * @param checkStr 	: Takes the string to check
	 * @return 			: This method returns a boolean value
	 */
	public boolean checkNote(String checkStr)
	{		
	   boolean isEmpty = false;	   
	   if(checkStr == null || checkStr.trim().equals(""))
		   isEmpty = true;
	    
		return isEmpty;
	}// end of checkNote
	
    public Date getCurrentDateOnView() 
    {
        final Calendar c = Calendar.getInstance();
       return c.getTime();
	}
	
    public Date getCurrentDateTwoDaysAfter() 
    {
        // Date is today plus 2 days, or more when that would reach the weekend: Thursday, Friday
        // and Saturday add 4, Sunday adds 3.
        final Calendar c = Calendar.getInstance();
       
        if(c.get(Calendar.DAY_OF_WEEK)== Calendar.SUNDAY)
        {
        	 // For example Sunday plus 3 gives Wednesday, and Friday plus 4 gives Tuesday.
        	 c.add(Calendar.DATE,3); 
        	 m_dayCount=3;// Set time to 3days after
        } 
        else if(c.get(Calendar.DAY_OF_WEEK)== Calendar.SATURDAY)
        {
        	c.add(Calendar.DATE,4); 
        	m_dayCount=4;// Set time to 4days after
        } 
        
		else if(c.get(Calendar.DAY_OF_WEEK)== Calendar.FRIDAY)
		{
			c.add(Calendar.DATE,4);  
			m_dayCount=4;// Set time to 4days after;
		} 
		else if(c.get(Calendar.DAY_OF_WEEK)== Calendar.THURSDAY)
        {
            c.add(Calendar.DATE,4);  
            m_dayCount=4;// Set time to 4days after
        } 
        else
        {
        	c.add(Calendar.DATE,2); // Set time to 2days after
        	m_dayCount=2;
        }
          return c.getTime();
	}
	
}// end of CommonUtility class
