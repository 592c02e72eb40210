/*
 * Converts angles between decimal degrees and text in six layouts chosen by an int code: packed
 * degrees.minutesseconds, colon-separated, degree/minute/second symbols, decimal degrees, total
 * seconds and radians. GetStrDegreeFromDecimalDegree formats a decimal value and GetDecimalDegree
 * parses text back. Both compare the code against FormatType.swigValue(). An unknown code falls
 * back to the packed layout when formatting and to a plain number when parsing. Each side works on
 * the magnitude and handles the sign separately.
 */
package com.pellatec.base;

import java.util.Locale;

/**
	角度显示方式

*/
public class AngleFormat {

	/**
	 * Codes run 0 to 5 in declaration order: the first constant sets its 0 explicitly and moves
	 * the counter to 1, and each later one takes the counter and then increments it.
	 */
	public static enum FormatType

{

  FORMAT_ANGLE_DU_FENMIAO(0),

  FORMAT_ANGLE_DU_FEN_MIAO_COLON,

  FORMAT_ANGLE_DU_FEN_MIAO_UNIT,

  FORMAT_ANGLE_DECIMAL_DU,

  FORMAT_ANGLE_MIAO,

  FORMAT_ANGLE_RADIAN;

  public int swigValue() {

    return swigValue;

  }

  public static FormatType swigToEnum(int swigValue) {

    FormatType[] swigValues = FormatType.class.getEnumConstants();

    // Takes the fast path when a code equals its constant's position, then falls back to a linear
    // scan; an unknown code throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)

      return swigValues[swigValue];

    for (FormatType swigEnum : swigValues)

      if (swigEnum.swigValue == swigValue)

        return swigEnum;

    throw new IllegalArgumentException("No enum value " + swigValue);

  }



  private FormatType() {

    this.swigValue = SwigNext.next++;

  }

  private FormatType(int swigValue) {

    this.swigValue = swigValue;

    SwigNext.next = swigValue+1;

  }

  private final int swigValue;

  /**
   * The counter sits in a nested holder because Java forbids enum constructors from reading the
   * enum's own non-constant static fields.
   */
  private static class SwigNext {

    private static int next = 0;

  }

}// enum FormatType

	/*浮点角度转字符型*/
	public static String GetStrDegreeFromDecimalDegree(double dAngle,int nFormat,int nDecimalDigits){


		boolean	bNegative	=	false;
		// True only below -1e-9, so tiny negatives print unsigned; every part below uses the
		// magnitude and the sign is prepended at the end.
		if (dAngle < 1e-9 && Math.abs(dAngle) > 1e-9) {
			bNegative = true;
		}


		double	dU,		dUFen,	dUMiao;
		double	dTemp;

		//求度和小数部分
		double	dAng = Math.abs(dAngle);
		dU =Math.floor(dAng);
		double fdu = 0.0;
		fdu= dAng-(int) dU;

		//求分和小数部分
		dTemp = (fdu) * 60.0;
		dUFen =Math.floor( dTemp);// floor
		dUMiao = dTemp - (int)dUFen;
		//求秒
		dUMiao = dUMiao*60.0;
		
		// Carries seconds that round to 60 at nDecimalDigits into minutes, then degrees. For
		// example, 30.99999999 gives 59′59.999964″, which becomes 31°00′00″.
		if (dUMiao >= 60.0 - 0.5*Math.pow(10, -nDecimalDigits))
		{
			dUMiao = 0.0;
			dUFen ++;
			if (Math.abs(dUFen-60.0)<0.0001)
			{
				dUFen = 0.0;
				dU ++;
			}
		}
		
		// A looser carry for seconds within 1e-5 of 60, which the check above lets through when
		// nDecimalDigits is 5 or more; the next check then carries 60 minutes into degrees.
		if (Math.abs(dUMiao-60.0)<1e-5)
		{
			dUMiao = 0.0;
			dUFen ++;
		}
		if (Math.abs(dUFen-60.0)<1e-5)
		{
			dUFen = 0.0;
			dU ++;
		}
				
		// Two integer digits of seconds, then the dot and the decimals when there are any.
		int nSecondWidth = nDecimalDigits > 0 ? nDecimalDigits+3 : 2;
		String strAngle=null;
		//度 分 秒
		if(nFormat == (FormatType.FORMAT_ANGLE_DU_FENMIAO).swigValue())
			//如果使用度，分，秒格式来表示
		{
			String	strFormat;	
			String	strTem;
			// With n=2 the pattern is %05.2f, so 5.3 prints as 05.30.
			strTem = String.format(Locale.CHINESE, "%d.%d", nSecondWidth,nDecimalDigits);
			strFormat="%0";
			strFormat+=(strTem);
			strFormat+=("f");
			strTem = String.format(Locale.CHINESE, strFormat, (dUMiao));
			String strSecond="";
			// Drops the dot so the seconds digits run straight on after the minutes.
			for(int i=0;i<strTem.length();i++)
			{
				char   ch	=	strTem.charAt(i); 
				if(ch != '.')
					strSecond+=(ch);
				
				
			}

			// For example 30°15′05.30″ with two decimals prints 30.150530.
			strAngle = String.format(Locale.CHINESE, "%d.%02d%s",((int)dU),((int)dUFen),strSecond);
		}
		//度:分:秒
		else if(nFormat == (FormatType.FORMAT_ANGLE_DU_FEN_MIAO_COLON).swigValue())
		{
			String	strFormat;	
			String	strTem;
			strTem = String.format(Locale.CHINESE, "%d.%d", nSecondWidth,nDecimalDigits);
			strFormat="%0";
			strFormat+=(strTem);
			strFormat+=("f");
			String strSecond="";
			strSecond = String.format(Locale.CHINESE, strFormat, (dUMiao));

			strAngle= String.format(Locale.CHINESE, "%d:%02d:%s",((int)dU),((int)dUFen),strSecond);
		}
		//	 十进制的度		求小数点后四位
		else if(nFormat == (FormatType.FORMAT_ANGLE_DECIMAL_DU).swigValue())
		{
			String	strFormat;	
			String	strTem;
			// With two decimals this is %09.6f, so 30.25 prints 30.250000 and 5.5 prints
			// 05.500000.
			strTem = String.format(Locale.CHINESE, "%d.%d", (nDecimalDigits+7),(nDecimalDigits+4));
			strFormat="%0";
			strFormat+=(strTem);
			strFormat+=("f");			
			strAngle = String.format(Locale.CHINESE, strFormat, (dAng));

		}
		//	秒
		else if(nFormat == (FormatType.FORMAT_ANGLE_MIAO).swigValue())
		{
			String	strFormat;	
			String	strTem;
			strTem = String.format(Locale.CHINESE, "%d", nDecimalDigits);
			strFormat="%.";
			strFormat+=(strTem);
			strFormat+=("f");			

			// Total seconds: 1.5° with one decimal gives 5400.0.
			strAngle = String.format(Locale.CHINESE, strFormat , (dAng * 3600));
		}
		//	度°分′秒″
		else if(nFormat == (FormatType.FORMAT_ANGLE_DU_FEN_MIAO_UNIT).swigValue())
		{
			String strUnitDu="°";
			String strUnitFen="′";
			String strUnitSe="″";
		
			String	strFormat;	
			String	strDotTemp;
			strDotTemp = String.format(Locale.CHINESE, "%d.%d", nSecondWidth,nDecimalDigits);
			// Degrees are zero padded to three digits, for example 030°15′05.30″.
			strFormat="%03d%s%02d%s%0";
			strFormat+=(strDotTemp);
			strFormat+=("f%s");
			

			strAngle = String.format(Locale.CHINESE, strFormat,((int)dU),strUnitDu,((int)dUFen),strUnitFen,dUMiao,strUnitSe);
						
		}
		//	弧度
		else if(nFormat == (FormatType.FORMAT_ANGLE_RADIAN).swigValue())
		{
			strAngle = String.format(Locale.CHINESE, "%.12f", (dAng * Math.PI/180.0));
		}
		//	默认按照度.分秒来处理
		else
		{
			String	strFormat;	
			String	strTem;
			strTem = String.format(Locale.CHINESE, "%d.%d", nSecondWidth,nDecimalDigits);
			strFormat="%0";
			strFormat+=(strTem);
			strFormat+=("f");
			String strSecond="";
			strSecond = String.format(Locale.CHINESE, strFormat, (dUMiao));
			 strTem="";
			for(int i=0;i<strSecond.length();i++)
			{
				char   ch	=	strSecond.charAt(i); 
				if (ch != '.') {
				strTem+=(ch);
				}
			}

			strAngle = String.format(Locale.CHINESE, "%d.%02d%s",((int)dU),((int)dUFen),strTem);
		}
		// Restores the sign taken before the magnitude was split, so -30.25 in colon form with two
		// decimals becomes -30:15:00.00.
		if(bNegative)
			strAngle = String.format(Locale.CHINESE, "-%s" , strAngle);
		return strAngle;


	}
	public static double GetDecimalDegree(String strData,int nAngleFormat)
	{




		// Null or empty text gives 0 for every layout.
		if(strData==null||strData.isEmpty())
			return 0;
		
		double dDegree = 0.0;


		if(nAngleFormat==(FormatType.FORMAT_ANGLE_DU_FENMIAO).swigValue()) 
		{
			double Hege, Fen, Middl,Min,Sec,J1,J2,Result,J;
			boolean  m_bFlag;

			J=CommonFunction.parseDouble(strData);
			Hege=0.0;Fen=0.0;Result=0.0;m_bFlag=false;


			// Negative input is flipped to its magnitude here and the sign is restored after
			// decoding.
			if (J < 1e-10)
			{    
				m_bFlag=true;    
				J=-J;    
			}    

			Middl=Math.abs(J);    
			if(Middl>1e-9)    
			{    
				// The 1e-12 nudge stops truncation from losing a digit: without it, 30.15 - 30
				// lands just under 0.15 and the minutes would truncate to 14.
				Hege=(int)(J+1e-12);    
				J1=J+1e-12-Hege;    
				J2=100*J1;    

				Fen=(int)(J2+1e-12);    
				J1=J2+1e-12-Fen;    
				J2=100*J1;    

				Min=(int)(J2+1e-12);    
				J1=J2+1e-12-Min;    
				J2=100*J1;    

				Sec=J2;    

				// Fen holds minutes, Min the next two digits as whole seconds and Sec the
				// remaining hundredths of a second, hence /360000: 30.150530 gives 30 + 15/60 +
				// 5/3600 + 30/360000 ≈ 30.251472.
				Result=Hege+Fen/60+Min/3600+Sec/360000;    
			}    
			if(m_bFlag)    Result=-Result;    

			dDegree=Result;
		}
		else if(nAngleFormat==(FormatType.FORMAT_ANGLE_DU_FEN_MIAO_COLON).swigValue())
		{
			String	strDegreeTem     =	"",strMinTem    = "",strSecTem		=	"";

			
			String[] Res = strData.split(":");

			if(Res.length>0)
			{
				strDegreeTem =Res[0];
			}
			if(Res.length>1)
			{
				strMinTem=Res[1];
			}
			if(Res.length>2)
			{
			strSecTem=Res[2];
			}
			
		
			// A leading minus applies to the whole angle, not to the degrees only.
			dDegree = 	Math.abs(CommonFunction.parseDouble(strDegreeTem)) + CommonFunction.parseDouble(strMinTem)/60.0 + CommonFunction.parseDouble(strSecTem)/3600.0;
			// Testing the text keeps the sign when the degrees are zero: -0:30:00 gives -0.5.
			if(strDegreeTem.trim().startsWith("-"))
				dDegree = -dDegree;

		}
		else if(nAngleFormat==(FormatType.FORMAT_ANGLE_DECIMAL_DU).swigValue())
		{
			 dDegree=CommonFunction.parseDouble(strData);
		}	
		else if(nAngleFormat==(FormatType.FORMAT_ANGLE_MIAO).swigValue())
		{
			 dDegree = CommonFunction.parseDouble(strData)/3600.0;
		}
		else if(nAngleFormat==(FormatType.FORMAT_ANGLE_DU_FEN_MIAO_UNIT).swigValue())
		{
			String strUnitDu="°";
			String strUnitFen="′";
			String strUnitSe="″";
			String	strDegreeTem     =	"",strMinTem    = "",strSecTem		=	"";
			int nFind=-1;

			nFind = strData.indexOf(strUnitDu);
			if(nFind != -1)
			{
				strDegreeTem = strData.substring(0,nFind);
				// Each unit is a single char, so +1 skips just the symbol.
				strData		 = strData.substring(nFind+1);
				nFind = strData.indexOf(strUnitFen);
				// Without ′ the text after ° is taken as minutes, and without ° the whole string
				// is taken as degrees.
				if(nFind!=-1)
				{
					strMinTem = strData.substring(0,nFind);
					strData = strData.substring(nFind+1);
					strSecTem = strData.replace(strUnitSe, "");
				}
				else
					strMinTem = strData;
					
			}
			else
				strDegreeTem = strData;

			// For example 030°15′05.30″ gives 30 + 15/60 + 5.30/3600.
			dDegree = Math.abs(CommonFunction.parseDouble(strDegreeTem))
			+ CommonFunction.parseDouble(strMinTem)/60.0
			+ CommonFunction.parseDouble(strSecTem)/3600.0;
			if(strDegreeTem.trim().startsWith("-"))
				dDegree = -dDegree;


		}
		else if(nAngleFormat==(FormatType.FORMAT_ANGLE_RADIAN).swigValue())
		{
			dDegree = CommonFunction.parseDouble(strData)*180.0/Math.PI;
		}
		else
		{
			dDegree = CommonFunction.parseDouble(strData) ;
		}

		return dDegree;
	}


}
