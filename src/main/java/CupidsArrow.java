/*
 * Runs a two-row matching shooter as a MIDlet. Figures with ids 1 to 10 slide across the top in
 * two rows moving in opposite directions, and the player moves a bow along the bottom and fires. A
 * shot scores when the two figures under the arrow form a pair, n and n+5. One Timer task runs
 * every 80 ms and calls either the game canvas's scroll, which steps Act and levels, or the menu
 * canvas's scroll1; the shared state field chooses which. All three nested canvases hold the
 * MIDlet and read and write its fields directly, so those fields are the only shared state. The
 * best score is kept in a record store as one byte holding the score divided by five.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class CupidsArrow extends MIDlet
{
    Display display;
    Intro intro;
    GameCanvas gameCanvas;
    Gameover gameover;
    FieldMover mover = new FieldMover(this);
    Timer timer;
    /**
     * score moves in steps of 5, 10 and 20 and never goes below zero. life counts the arrows left
     * and drops when a shot is resolved, not when it is fired. chid1 and chid2 rest at 11 and 12,
     * ids that fit no pair, so a row with no figure under the arrow makes the shot a miss.
     */
    public int gamePaint,score,life,id,id2,idsno,chid1,chid2,hy,hx,hms,gt,speed,level,levelch,simul,rnd;
    public boolean	checkPause;
    public Image bb,brb,brg,gb,gg,rb,rg,yb,yg,pub1,pub2,bow,bowst,hm,arrow,heart,bullet2;
    public byte lf,rt,fr;
    public short bowx,arrx,arry,arrm;
    private Random mRandom;
    /**
     * Row 0 holds each slot's figure id and row 1 its x position; this row moves left by speed
     * each tick. Ids 1 to 5 draw on the upper line and 6 to 10 three pixels lower, and id n pairs
     * with id n+5.
     */
    public int[][] per = { { 7, 9, 1, 2, 3, 1 }, { 36, 106, 176, 246, 316, 386 } };
    /**
     * Same layout as per, but this row moves right and is drawn mirrored; its start positions run
     * from 140 down to -210, 70 apart, so most figures start off screen.
     */
    public int[][] per2= { { 3, 7, 6, 10, 7, 6 }, { 140, 70, 0, -70, -140, -210 } };
    /**
     * Fifty ids handed out in turn, through idsno, to right-row figures as they wrap around.
     */
    public int[] ids={ 1,7,2,9,3,6,4,7,5,9,2,10,3,7,5,8,1,10,2,9,4,9,1,7,2,7,4,10,1,6,5,10,3,7,2,8,1,6,4,9,2,10,4,9,5,6,3,7,1,6 };
	/**
	 * Each loadSound call reads at most 200 bytes into this shared buffer and copies out what it
	 * read, so the four sounds don't share data.
	 */
	byte[] soundBuffer = new byte[200];
    /**
     * These run as field initialisers, before the constructor body; a sound whose resource can't
     * be read is null.
     */
    Sound 	intros = loadSound(this,"/intro.ott", soundBuffer),
    		over = loadSound(this,"/over.ott", soundBuffer),
    		hit = loadSound(this,"/heart.ott", soundBuffer),
    		miss = loadSound(this,"/arrow.ott", soundBuffer);
	public Image bullet, imgmenu, loading, m2w, gover2, gover, imgintro, bg, imgbg, joy;
	/**
	 * fire is raised by a key press on the menu canvas and cleared by scroll1 when it acts on it,
	 * so each press is handled once. w and h get the game canvas size in its constructor.
	 */
	int cnt,selx,sely,selno,up,down,right,left,fire,w,h,intcnt,scr;
	int x,y,start,endp,x1,y1,wrapAt,chr;
	/**
	 * state picks what the timer drives and what Intro draws: 0 loading bar, 1 title, 2 menu, 3, 4
	 * and 6 scrolling text pages, 5 top score, 7 exit, 10 game, 15 game over. sound 0 means sound
	 * on. gameend stays 1 from the game-over screen until the next game starts.
	 */
	byte sound = 0,state,count,introWait,game,no,xy,gameend,fs;
	boolean kpr;
	int[] len={1,1,1,1,1,1};
	/**
	 * frmarr wraps these three texts into game2play, how2play and about, in that order; slot 0 of
	 * each target array is the page title and is not overwritten.
	 */
	public String []pageTexts = {" Play Cupid. Get couples love smitten with arrows on Valentine’s Day.  Strike couples with arrows as they pass each other; the perfect match gets you points. You have a limited set of love arrows. Beware of the headmistress!"," FIRE to shoot the arrow.      LEFT for LEFT.               RIGHT for RIGHT.           Match the correct couples on the basis of their hair colour.  "," Copyright © Sample Studio Ltd. For any enquiries, send an email to info@studio.example Visit us at www.studio.example"};
	public String []menu={"Start2play","Game2play","How2play","Sound (on)","Top Score","About","Exit"};
	public String []game2play = {"Game2play"," "," "," "," "," "," "," "," "," "," "," "," "};
	public String []how2play = {"How2play"," "," "," "," "," "," "," "," "," "," "," "," "," "};
	public String []about = {"About"," "," "," "," "," "};
	static final String DBNAME = "Test";
	
	/**
	 * GameCanvas has to be built here, before startApp, because its constructor fills w and h,
	 * which dtcphn tests.
	 */
	public CupidsArrow()
	{
		intro = new Intro(this);
		gameCanvas = new GameCanvas(this);
		display = Display.getDisplay(this);
	}
  public void startApp()
  { 
  // The host runs startApp again when it resumes the MIDlet; the game then goes on as it was.
  if(timer!=null)
   return;
  try {
  imgintro = Image.createImage("/intro.gif");
  loading = Image.createImage("/loading.gif");
  imgmenu = Image.createImage("/menu.gif");
  bullet = Image.createImage("/bullet.gif");
  bullet2 = Image.createImage("/bullet2.png");
  joy = Image.createImage("/joystick.png");
  imgbg = Image.createImage("/bg.gif");
  gover = Image.createImage("/gameover.gif");
  gover2 = Image.createImage("/gameover2.gif");
  bb = Image.createImage("/blueboy.gif");
  bg = Image.createImage("/bluegirl.gif");
  brb = Image.createImage("/brownboy.gif");
  brg = Image.createImage("/browngirl.gif");
  yb = Image.createImage("/yellboy.gif");
  yg = Image.createImage("/yellgirl.gif");
  rb = Image.createImage("/redboy.gif");
  rg = Image.createImage("/redgirl.gif");
  gb = Image.createImage("/greenboy.gif");
  gg = Image.createImage("/greengirl.gif");
  pub1 = Image.createImage("/public1.gif");
  pub2 = Image.createImage("/public2.gif");
  bow = Image.createImage("/bow.gif");
  bowst = Image.createImage("/bowstrech.gif");
  arrow = Image.createImage("/arrow.gif");
  hm = Image.createImage("/headmistress.gif");
  heart = Image.createImage("/heart.gif");
  } 
catch (Exception e) 
   { }
	// Start on the loading bar with the first of the seven menu entries selected; sely 70 is that
	// entry's y and grows by 15 per entry.
	state=0; 
	cnt=0;
    up=0;
    down=0;
    fire=0;
	sound=0;
	selx=0;
	sely=70;
	selno=1;
	no=1;
	// dtcphn sets the layout and the wrap width chr before initpara wraps the text pages again
	// with that width.
	dtcphn();
	initpara();
	// The first tick runs at once, then one every 80 ms, each going to FieldMover.run.
	timer = new Timer();
    timer.schedule(mover,0,80);
    display.setCurrent(intro);
  }

  public void pauseApp() {}

  /**
   * Cancelling stops further ticks; the menu's exit entry calls this before notifyDestroyed.
   */
  public void destroyApp(boolean unconditional)
  {
   if(timer!=null)
    timer.cancel();
  }
	/**
	 * Each pair of characters becomes one byte, high digit first, after upper-casing. For "1F":
	 * 1*16 is 16, plus 15 gives 31; for "A0" the byte arithmetic gives 160, stored as -96. An odd
	 * trailing character is dropped, since the array has length/2 slots and the loop needs two
	 * characters.
	 */
	public static byte[] hexToBytes(String s)
    {
        s = s.toUpperCase();
        byte bytes[] = new byte[s.length() / 2];
        int i = 0;
        for(int j = 0; j < s.length() - 1;)
        {
            byte value = 0;
            if(s.charAt(j) >= '0' && s.charAt(j) <= '9')
                value = (byte)(s.charAt(j) - '0');
            else
                value = (byte)((s.charAt(j) - 'A') + 10);
            value *= 16;
            if(s.charAt(j + 1) >= '0' && s.charAt(j + 1) <= '9')
                value += s.charAt(j + 1) - '0';
            else
                value = (byte)(value + ((s.charAt(j + 1) - 'A') + 10));
            bytes[i] = value;
            j += 2;
            i++;
        }

        return bytes;
     }
	/**
	 * Reads the tone data in a single read call, at most buffer.length bytes, and builds a Sound
	 * from a copy of just those bytes. Any exception, such as a missing resource or an empty one
	 * whose read returns -1 and makes the allocation fail, is printed and gives null.
	 */
	public static Sound loadSound(MIDlet midlet, String name, byte[] buffer)
	{
        try
        {
            DataInputStream in = new DataInputStream(midlet.getClass().getResourceAsStream(name));
            int count = in.read(buffer);
            byte[] data = new byte[count];
            System.arraycopy(buffer, 0, data, 0, data.length);
            Sound sound = new Sound(data, Sound.FORMAT_TONE);
            in.close();
             return sound;
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        return null;
	}
	/**
	 * Resets score, arrows, level, speed and the bow for a new game and wraps the text pages
	 * again. Figure positions and ids, idsno, gt and the arrow's step counter arrm keep their
	 * values from the last game.
	 */
	public void PlayAgain()
	{
		// Re-arms the single high-score save per game done in Gameover.paint.
		highscorecheck = true;
		highscoretext = false;
		bowx=50;
		arrx=50;
		arry=150;
		rt=0;
		lf=0;
		id=0;
		id2=0;
		chid1=11;
		chid2=12;
		speed=2;
		life=20;
		score=0;
		levelch=0;
		hy=0;
		hx=0;
		hms=0;
		level=1;
		simul=0;
		for(int i=0;i<=2;i++)
		{
		   len[i]=pageTexts[i].length();
		  frmarr(pageTexts[i], i, chr);
		}
	}
	
	/**
	 * A new Gameover each time; its constructor moves state to 15, so the next ticks go to the
	 * menu canvas's scroll1 instead of the game.
	 */
	public void End()
	{
    gameover = new Gameover(this);
    display.setCurrent(gameover);
		
	}
    /**
     * One game tick, called from GameCanvas.scroll. It steps the heart and headmistress
     * animations, flies the arrow and resolves the shot, moves the bow from the held keys, then
     * moves both rows and refills the figures that wrapped around.
     */
    public void Act()
    {
	// After a hit, hy counts 1 to 8, one heart frame per tick, then returns to 0.
	if(hy>0)
	{
		hy++;
		if (hy>8)
		hy=0;
	}
    // gt counts ticks; on reaching 400 it restarts and the headmistress cycle begins, so she comes
    // every 400 ticks, 32 seconds at 80 ms.
    gt++;
	if(gt>400)
		gt=0;
	if(gt==400)
	{
		 hms=1;
		 gt=0;
	}
	  // With gt restarted at 0, hms climbs to 2, 3 and 4 on the next ticks and holds at 5 until gt
	  // passes 20, then steps 6, 7, 8 and back to 0. So hms is 5 from tick 4 to tick 20, the
	  // window in which FIRE ends the game.
	  if(hms>0)
	  {
        if((gt<=20)&&(hms>0))
		{
		hms++;
		if(hms>4)
		 hms=5;
		}
		
		if((gt>20)&&(hms>4))
		{
			 hms++;
	 		 if(hms>8)
			  hms=0;
		}
     }
		
	
	// arrm counts flight steps from 1; each tick it rises and the arrow climbs 15 pixels, so at
	// step k arry is 150-15*(k-1). Past step 15 the arrow returns to the bow at y 150 and can be
	// fired again.
	if( arrm>0)
	{
		arrm++;
		arry=(short)(arry-15);
		if(arrm>15)
		{
			
			arrm=0;
			arry=150;
			arrx=bowx;
		}
	
	}
	// The shot is resolved once, at step 8, when arry is 45, just below the figure lines at 33 and
	// 36. A left-row figure counts when its x is strictly between arrx and arrx+25, a right-row
	// one when strictly between arrx-25 and arrx; if several qualify, the last slot wins. Example:
	// arrx 100 takes figures at 106 and at 90.
	if(arrm==8)
	{
		life--;
		for(byte i=0; i<6; i++)
		{
		 if(per[1][i]<arrx+25 && per[1][i]>arrx)
		  {
		  chid1=per[0][i];
		  }
		  
		}
		
		for(byte j=0; j<6; j++)
		{
		 if(per2[1][j]<arrx && per2[1][j]>arrx-25)
		 {
		  chid2=per2[0][j];
		  }
		  
		}
		// A hit needs one id n and the other n+5, for n from 1 to 5, from either row. Each hit
		// adds 10, and every fifth hit in a row adds 20 more and restarts the run.
		if((chid1==1 && chid2 ==6)||(chid1==6 && chid2 ==1)|| (chid1==2 && chid2 ==7)||(chid1==7 && chid2 ==2)||
		  (chid1==3 && chid2 ==8)||(chid1==8 && chid2 ==3)||(chid1==4 && chid2 ==9)||(chid1==9 && chid2 ==4)||(chid1==5 && chid2 ==10)||(chid1==10 && chid2 ==5))
		 {
		   // Stopping all three first leaves only the new sound playing.
		   if(sound ==0)
		 	{
	       	hit.stop();
	       	miss.stop();
	       	over.stop();
	      	hit.play(1);
	      	}
		  score+=10;
		  simul++;
		  if(simul==5)
		  {
		     score+=20;
		     simul=0;
		   }
		  hy=1;
		  hx=arrx;
		 }
		else
		{
		 // Scores are multiples of 5, so this keeps score at zero or above.
		 if(score>0)
	      score-=5;
	      if(sound ==0)
	 	      	{
	      		hit.stop();
	       		miss.stop();
	       		over.stop();
		      	miss.play(1);
		      	}
		  simul=0;
		 }
		  chid1=11;
		  chid2=12;
		}
	
	 // Left wins over right and both over fire, so a fire press waits while a direction is held;
	 // the bow stays between x 20 and 156.
	 if (lf==1)
	 {
		bowx-=5;
		if(bowx<20)
		 bowx=20;
	 }
	else if (rt==1)
	 {
		bowx+=5;
		 if(bowx>156)
		 bowx=156;
	 }
	else if (fr==1)
	 {
		// A shot starts only when no arrow is in flight. A press made during a flight stays in fr
		// while the key is held and fires as soon as the arrow is back; a release clears it.
		if(arrm==0)
		{
		 arrx=bowx;	
		 arrm=1;
		 fr=0;
		}
	 }
	 if(arrm==0)
	 arrx=bowx;
	 for(int i=0;i<6;i++)
	 {
	 per2[1][i]+=speed;
	 per[1][i]-=speed;
	
		
	 // A right-row figure past x 191 re-enters at -224 with the next id from ids; idsno wraps from
	 // 49 to 0.
	 if(per2[1][i]>191)
	 { 
	   per2[1][i]=-224;
	   idsno++;
	   if( idsno>49)
	   idsno=0;
	   per2[0][i]=ids[idsno];
	   }
	   
	   // A left-row figure past x -15 re-enters at 400. On pick 2 it takes the ids entry after
	   // idsno; otherwise the id in a right-row slot given by pick plus an offset of 0, 0, 1, 2,
	   // 3, 3 for slots 0 to 5. The switch below then swaps that id for its partner.
	   if (per[1][i]<-15)
	   { 
		 per[1][i]=400;
		 mRandom = new Random();
		 // nextInt and so its remainder may be negative; the sign flip maps the result to 0, 1 or
		 // 2.
		 int pick = mRandom.nextInt()%3;
		 if (pick < 0) pick = -pick;
		 // Resetting at 49 keeps idsno+1 inside the 50 entries.
		 if(idsno==49)
		 idsno=0;
		 switch(i)
		 {
		   case 0:
		   {if(pick==2)
		    per[0][i]=ids[idsno+1];
		    else   
		    per[0][i]=per2[0][pick];
		    break;
		    }
		   case 1:
		   {if(pick==2)
		    per[0][i]=ids[idsno+1];
		    else   
		    per[0][i]=per2[0][pick];
		    break;
		    }
			case 2:
		   {if(pick==2)
		    per[0][i]=ids[idsno+1];
		    else   
		    per[0][i]=per2[0][pick+1];
		    break;
		    }
			case 3:
		   {if(pick==2)
		    per[0][i]=ids[idsno+1];
		    else   
		    per[0][i]=per2[0][pick+2];
		    break;
		    }
			case 4:
		   {if(pick==2)
		    per[0][i]=ids[idsno+1];
		    else   
		    per[0][i]=per2[0][pick+3];
		    break;
		    }
			case 5:
		   {if(pick==2)
		    per[0][i]=ids[idsno+1];
		    else   
		    per[0][i]=per2[0][pick+3];
		    break;
		    }
		    
		  }
		 
	     // Maps each id n to n+5 and back, so the new left-row figure is the partner of the chosen
	     // id. Example: pick 1 in slot 3 reads per2[0][3]; if that is 4, the figure becomes 9.
	     switch(per[0][i])
		  {
		    case 1:
		     per[0][i]=6;
		     break;
		    case 2:
		     per[0][i]=7;
		     break;
		    case 3:
		     per[0][i]=8;
		     break;
		    case 4:
		     per[0][i]=9;
		     break;
		    case 5:
		     per[0][i]=10;
		     break;
		    case 6:
		     per[0][i]=1;
		     break;
		    case 7:
		     per[0][i]=2;
		     break;
		    case 8:
		     per[0][i]=3;
		     break;
		    case 9:
		     per[0][i]=4;
		     break;
		    case 10:
		     per[0][i]=5;
		     break;
		  }
         }//endif
	 }//endfor
    }//endact
    
    /**
     * Runs after each tick but acts only once the arrows are spent. Score carries over between
     * levels, so 150, 300 and 450 are running totals. Below the level's mark the game ends; at or
     * above it the next level starts with 20 arrows, one more speed step and the Next Level
     * banner, and on level 3 the game ends as a win.
     */
    public void levels()
    {
     if(life<=0)
     {
     	    if(score<150 && level==1)
     	    { 	    
	  	    End();
	  	    // Refilling life after End makes Gameover's win test, which needs life at zero or
	  	    // below, fail, so these ends show the losing screen.
	  	    life=20;
	  	    }
	      else if(score<300 && level==2)
         {
	  	    End();
	  	    life=20;
	  	    }
         else if(score<450 && level==3)
         {
	  	    End();
	  	    life=20;
	  	    }
	      else if(score>=150 && level==1)
         {
	  	    level=2;
	  	    life=20;
	  	    speed=3;
	  	    // levelch 1 starts the banner, which GameCanvas.paint counts up to 30; while it runs
	  	    // scroll skips Act and the keys are ignored.
	  	    levelch=1;
	  	    idsno=1;
	  	    hy=0;
	  	    }
	      else if(score>=300 && level==2)
         {
	  	    level=3;
	  	    life=20;
	  	    speed=4;
	  	    levelch=1;
	  	    idsno=1;
	  	    hy=0;
	  	    }
	       else if(score>=450 && level==3)
          {
	  	    // life stays at zero or below here, which Gameover.paint reads as a win.
	  	    End();
	  	    
	  	    }
    	
     }//life
    }//levels    
    
	/**
	 * Called once from startApp; it sets the same fields as PlayAgain.
	 */
	public void initpara()
    {
	    highscorecheck = true;
		highscoretext = false;
		bowx=50;
		arrx=50;
		arry=150;
		rt=0;
		lf=0;
		id=0;
		id2=0;
		chid1=11;
		chid2=12;
		speed=2;
		life=20;
		score=0;
        levelch=0;
        hy=0;
		hx=0;
		hms=0;
		level=1;
		simul=0;
		for(int i=0;i<=2;i++)
		{
		   len[i]=pageTexts[i].length();
		  frmarr(pageTexts[i], i, chr);
		}
	}
	   public void dtcphn()
    {

  // Only a 176x208 screen gets the menu position, the text scroll values passed to Menu and a wrap
  // width of 30 characters; other sizes keep them all at 0.
  if((w==176)&&(h==208))
   {
   x=50; y=70; //coordinates for the menu.
   start=30; endp=110;
   x1=7;  y1=40;  //scrolling text coordinates
   fs=14;
   chr=30; for(int i=0;i<=2;i++)
		{
		   len[i]=pageTexts[i].length();
		  frmarr(pageTexts[i], i, chr);
		}
    return;
   }
   
    }
   // splits text into lines of about fsize characters, breaking at spaces
   public void frmarr(String s,int n, int fsize)
   {
    int numlen;
    // dtcphn gives screens other than 176x208 no wrap width; their text pages keep blank lines.
    if(fsize<=0)
     return;
    if(wrapAt <=0)
     wrapAt=fsize;
    // Line l goes to slot l of the page's array, at most numlen+2 lines. With 230 characters and
    // fsize 30, numlen is 7, so up to 9 lines.
    numlen=len[n]/fsize;
    for(int l = 1; l<= (numlen+2); l++)
    {
     String s1;
     // A remainder of up to fsize+1 characters is stored whole and ends the page.
     if(s.length()<=fsize+1)
     {
      if(n==0)
      {
       game2play[l]=s;
       return;
      }
      else if(n==1)
      {
       how2play[l]=s;
       return;
      }
      else if(n==2)
      {
       about[l]=s;
       return;
      }
     }
     // Otherwise the first fsize+1 characters are taken and wrapAt steps back from index fsize to
     // the last space. The line keeps that space at its end and the rest starts at it too.
     // Example: fsize 30 with the last space at 27 gives characters 0 to 27, and the rest begins
     // at index 27.
     wrapAt=fsize;
     s1=s.substring(0,fsize+1);
     while(s1.charAt(wrapAt)!=' ')
     {
      wrapAt--;
      if(wrapAt<0)
      {
      wrapAt=l*fsize;
      break;
      }
     }
    s=s.substring(wrapAt,s.length());
    switch(n)
     {
     case 0:
     {  game2play[l]=s1.substring(0,wrapAt+1);
     break;
     }
     case 1:
     {   how2play[l]=s1.substring(0,wrapAt+1);
     break;
     }
     case 2:
     {     about[l]=s1.substring(0,wrapAt+1);
     break;
     }
    
     }
    }
   }//ENDFR

  /**
   * Game-over canvas. Its constructor sets state 15, so the timer drives the menu canvas
   * meanwhile; gameend 1 makes the next start call PlayAgain and labels the first menu entry Play
   * again.
   */
  public static class Gameover extends FullCanvas
{   
    private final CupidsArrow app;
    public Gameover(CupidsArrow app)
    {
        this.app=app;
      	app.state=15;
		app.gamePaint=0;
		app.gameend=1;
		app.game=0;
    }
  public void paint(Graphics g)
	{
	 // Saves the score divided by five when it beats the stored value times five, once per game
	 // through highscorecheck. Example: score 455 against a stored 80, that is 400 points, stores
	 // 91.
	 if( app.HighScoreDisplayDB()*5<app.score && app.highscorecheck) {
					app.HighScore(app.score/5);
					app.highscorecheck = false;
			}
	   // Only the win in levels ends the game on level 3 with the arrows spent and 450 points or
	   // more; every other end, the headmistress's too, shows the losing screen.
	   if(app.level==3 && app.life<=0 && app.score>=450)
	 {

		g.setColor(0, 0, 0);
		g.fillRect(0, 0, app.w, app.h);
		if(app.sound==0){
	      	app.hit.stop();
	      	app.miss.stop();
	      	app.over.stop();
	      	app.over.play(1);
	      	 }
		g.drawImage(app.gover2, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawString("You Scored:"+app.score,app.w/2 , 2,
				Graphics.TOP | Graphics.HCENTER);
				g.setColor(255, 255, 255);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		g.drawString("Good Job!",app.w/2 ,196,Graphics.TOP | Graphics.HCENTER );
		
	 }//if
	  else if(app.level<=3)
	  {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, app.w, app.h);
		if(app.sound==0){
	      	app.hit.stop();
	      	app.miss.stop();
	      	app.over.stop();
	      	app.over.play(1);
	      	}
		g.drawImage(app.gover, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawString("You Scored:"+app.score,app.w/2 , 2,
				Graphics.TOP | Graphics.HCENTER);
		g.setColor(255, 255, 255);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		g.drawString("You ain't no Cupid!",app.w/2 ,196,Graphics.TOP | Graphics.HCENTER );
	  }//else
	}//paint
	/**
	 * FIRE or key code -6 returns to the menu; a new game then starts from the first entry, where
	 * Intro.paint calls PlayAgain because gameend is 1.
	 */
	public void keyPressed(int keyCode)
	{
	switch (getGameAction(keyCode))
		{
			 case Canvas.FIRE:
			 {
			 	
			   app.state=2;
			   app.display.setCurrent(app.intro);
				break;
			}
			 default:
		 if (keyCode == -6)
			{
			   app.state=2;
			   app.display.setCurrent(app.intro);
			}
				break;
		}
	
	}//keypressed
}//gameover
  
 /**
  * Game screen: paint draws the fields Act updates, the key handlers set the bow and fire flags,
  * and scroll is the per-tick entry from FieldMover.
  */
 public static class GameCanvas extends FullCanvas  
{

        private final CupidsArrow app;

        /**
         * w and h are filled here and are the size every canvas uses for fills and centring.
         */
        public GameCanvas(CupidsArrow app)
        {
            this.app = app;
             app.highscorecheck = true;
            app.highscoretext = false;
	       app.w= getWidth();
	       app.h = getHeight();
         }

    public void paint( Graphics g)
      {
      if(!app.checkPause) 
      { 
      	// game 1 makes the menu offer Continue.
      	app.game = 1;
        DirectGraphics dg;
        dg = DirectUtils.getDirectGraphics(g);
        // The banner counter advances per paint, not in Act; from 1 it reaches 31 after 30 paints
        // and drops to 0, about 2.4 seconds at one paint per tick.
        if(app.levelch>0)	
	  	{				  	  
	  	app.levelch++;
	  	  if(app.levelch>30)
	  	  app.levelch=0;
	  	}
       g.drawImage(app.imgbg, 0, 0, Graphics.TOP | Graphics.LEFT);
     // Both rows share these two lines: ids 1 to 5 on the upper one, 6 to 10 three pixels lower;
     // any other id draws nothing.
     int col1y=33,col2y=col1y+3;
	  for(byte i=0;i<6;i++)
      {
	    	   switch(app.per[0][i]) 
 	     {  
           	case 1:
            {                                            
              g.drawImage(app.bb,app.per[1][i],col1y, Graphics.TOP|Graphics.LEFT);
                                                         
              break;
            }
           	case 2:
            {
               g.drawImage(app.rb,app.per[1][i],col1y, Graphics.TOP|Graphics.LEFT);
               break;
            }
           	case 3:
            {
               g.drawImage(app.gb,app.per[1][i],col1y, Graphics.TOP|Graphics.LEFT);
               break;
            }
           	case 4:
            {
               g.drawImage(app.yb,app.per[1][i],col1y, Graphics.TOP|Graphics.LEFT);
               break;
            }
           	case 5:
            {
               g.drawImage(app.brb,app.per[1][i],col1y, Graphics.TOP|Graphics.LEFT);
               break;
            }
           	case 6:
            {
               g.drawImage(app.bg,app.per[1][i],col2y, Graphics.TOP|Graphics.LEFT);
              
               break;
            }
           	case 7:
            {
               g.drawImage(app.rg,app.per[1][i],col2y, Graphics.TOP|Graphics.LEFT);
               break;
            }
           	case 8:
            {
               g.drawImage(app.gg,app.per[1][i],col2y, Graphics.TOP|Graphics.LEFT);
               break;
            }
           	case 9:
            {
               g.drawImage(app.yg,app.per[1][i],col2y, Graphics.TOP|Graphics.LEFT);
               break;
            }
           	case 10:
            {
               g.drawImage(app.brg,app.per[1][i],col2y, Graphics.TOP|Graphics.LEFT);
               break;
            }
         }//per[0][i]
     // The right-moving row uses the same images, flipped horizontally through DirectGraphics.
     switch(app.per2[0][i]) 
 	 {  
           	case 1:
                      
              dg.drawImage(app.bb,app.per2[1][i],col1y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                                                         
              break;

           	case 2:
            {
               dg.drawImage(app.rb,app.per2[1][i],col1y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
               break;
            }
           	case 3:
            {
               dg.drawImage(app.gb,app.per2[1][i],col1y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
               break;
            }
           	case 4:
            {
               dg.drawImage(app.yb,app.per2[1][i],col1y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
               break;
            }
           	case 5:
            {
               dg.drawImage(app.brb,app.per2[1][i],col1y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
               break;
            }
           	case 6:
            {
               dg.drawImage(app.bg,app.per2[1][i],col2y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
               break;
            }
           	case 7:
            {
               dg.drawImage(app.rg,app.per2[1][i],col2y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
               break;
            }
           	case 8:
            {
               dg.drawImage(app.gg,app.per2[1][i],col2y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
               break;
            }
           	case 9:
            {
               dg.drawImage(app.yg,app.per2[1][i],col2y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
               break;
            }
           	case 10:
            {
               dg.drawImage(app.brg,app.per2[1][i],col2y, Graphics.TOP|Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
               break;
            }
         }//per2
       }//for
     // Headmistress frames 1 to 4 rise from y 75 to 35, frame 5 holds at 35 below, and 6 to 8 sink
     // back; 0 draws nothing.
     switch(app.hms)
	 {
	 	 case 1:
            {
               g.drawImage(app.hm,55,75, Graphics.TOP|Graphics.LEFT);
                         
             break;
            }
         	 case 2:
            {
               g.drawImage(app.hm,55,55, Graphics.TOP|Graphics.LEFT);
                               
             break;
            }
             case 3:
            {
               g.drawImage(app.hm,55,45, Graphics.TOP|Graphics.LEFT);
                         
             break;
            }
             case 4:
            {
               g.drawImage(app.hm,55,35, Graphics.TOP|Graphics.LEFT);
                         
             break;
            }
            case 6:
            {
               g.drawImage(app.hm,55,45, Graphics.TOP|Graphics.LEFT);
                         
             break;
            }
            case 7:
            {
               g.drawImage(app.hm,55,55, Graphics.TOP|Graphics.LEFT);
                               
             break;
            }
            case 8:
            {
               g.drawImage(app.hm,55,75, Graphics.TOP|Graphics.LEFT);
                         
             break;
            }
         	                 
	
	
	 }//hms
	 if(app.hms==5)
	{ g.drawImage(app.hm,55,35, Graphics.TOP|Graphics.LEFT);
	}
	 for(byte i=0;i<=4;i++)
	 {
	g.drawImage(app.pub2,(i*40)-15,100, Graphics.TOP|Graphics.LEFT);
	}
	  for(byte i=0;i<=4;i++)
	 {
	g.drawImage(app.pub1,(i*40),95, Graphics.TOP|Graphics.LEFT);
	}
    
    g.setColor(250,250,0);
	// Strip from y 148 down, 60 pixels, which reaches the bottom of a 208-high screen.
	g.fillRect(0, 148,app. w, 60);
	 // bowst is drawn while the arrow waits, bow while it flies.
	 if(app.arrm==0)
	 g.drawImage(app.bowst,app.bowx,165, Graphics.TOP|Graphics.LEFT);
    else
     g.drawImage(app.bow,app.bowx,165, Graphics.TOP|Graphics.LEFT);
   // The arrow is lifted 5 pixels on steps 1 and 2; steps 9 to 15 have no case, so after the shot
   // is resolved it isn't drawn until it returns.
   switch(app.arrm) 
 	 {   case 0:  
            {
               g.drawImage(app.arrow,app.arrx,app.arry, Graphics.TOP|Graphics.LEFT);
               break;
            } 
          case 1:
            {
               g.drawImage(app.arrow,app.arrx,app.arry-5, Graphics.TOP|Graphics.LEFT);
               break;
            }
           	case 2:
            {
              g.drawImage(app.arrow,app.arrx,app.arry-5, Graphics.TOP|Graphics.LEFT);
               break;
            }
             case 3:
            {
                 g.drawImage(app.arrow,app.arrx,app.arry, Graphics.TOP|Graphics.LEFT);
              break;
            }
            case 4:
            {
               g.drawImage(app.arrow,app.arrx,app.arry, Graphics.TOP|Graphics.LEFT);
              break;
            }
            case 5:
            {
              g.drawImage(app.arrow,app.arrx,app.arry, Graphics.TOP|Graphics.LEFT);
               break;
            }
            case 6:
            {
               g.drawImage(app.arrow,app.arrx,app.arry, Graphics.TOP|Graphics.LEFT);
              break;
            }
            case 7:
            {
                g.drawImage(app.arrow,app.arrx,app.arry, Graphics.TOP|Graphics.LEFT);
             break;
            }
            case 8:
            {
                 g.drawImage(app.arrow,app.arrx,app.arry, Graphics.TOP|Graphics.LEFT);
              break;
            }
      }//arrm
    // The heart rises 5 pixels per frame from y 50 to 15, shifting 2 pixels sideways on odd
    // frames.
    switch(app.hy)
	 {
	 	 case 1:
            {
                g.drawImage(app.heart,app.hx+2,50, Graphics.TOP|Graphics.LEFT);
                 break;
            } 
          case 2:
            {
               g.drawImage(app.heart,app.hx,45, Graphics.TOP|Graphics.LEFT);
              break;
            }
           	case 3:
            {
              g.drawImage(app.heart,app.hx+2,40, Graphics.TOP|Graphics.LEFT);
               break;
            }
             case 4:
            {
               g.drawImage(app.heart,app.hx,35, Graphics.TOP|Graphics.LEFT);
              break;
            }
             case 5:
            {
               g.drawImage(app.heart,app.hx+2,30, Graphics.TOP|Graphics.LEFT);
            
              break;
            }
            case 6:
            {
               g.drawImage(app.heart,app.hx,25, Graphics.TOP|Graphics.LEFT);
                
              break;
            }
            case 7:
            {
               g.drawImage(app.heart,app.hx+2,20, Graphics.TOP|Graphics.LEFT);
                
              break;
            }
            case 8:
            {
               g.drawImage(app.heart,app.hx,15, Graphics.TOP|Graphics.LEFT);
                
              break;
            }
            
         }//hy
    
   g.setColor(255,255,0);
   g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

	g.drawString("Score :"+app.score,2, 2,  Graphics.TOP | Graphics.LEFT);
	
	g.drawString("Arrows :"+app.life,120, 2,  Graphics.TOP | Graphics.LEFT);
			
	if(app.levelch>0)
	{
		g.setColor(255,255,0);
		g.fillRect(0,0,app.w,app.h);
		g.setColor(255,0,0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
	    g.drawString("Next Level",app.w/2, 120,  Graphics.TOP | Graphics.HCENTER);
		}
   
  // gamePaint stops at 2; scroll auto-pauses only at 2, so a canvas not yet painted twice isn't
  // paused for being hidden.
  app.gamePaint++;
	if(app.gamePaint>=2)
	app.gamePaint=2;
	}//if
   else
	{   
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		g.setColor(0, 0, 0);
		g.fillRect(0, app.h/2-15, app.w, 30);
		g.setColor(255, 255, 255);
		g.drawString("PAUSED", app.w/2, app.h/2-5, Graphics.TOP | Graphics.HCENTER);
	}

  } //paint
	/**
	 * Keys only set flags that Act reads on the next tick. Direction and fire are ignored while
	 * paused or while the banner shows.
	 */
	public void keyPressed(int keyCode)
	{
	switch (getGameAction(keyCode))
		{
	 case Canvas.UP:
		    break;
	 case Canvas.LEFT:
			if ((!app.checkPause)&&(app.levelch==0)) 
			{
			   app.lf=1;
			}
		    break;
		case Canvas.RIGHT:
			if((!app.checkPause)&&(app.levelch==0))
			app.rt=1;
		    break;
		case Canvas.FIRE:
			if((!app.checkPause)&&(app.levelch==0))
			{
			   // A shot while the headmistress holds, hms 5, ends the game instead.
			   if(app.hms==5)
			   app.End();
			   else
			   app.fr=1;
			}
			break;
		default:
	// Key code -6 leaves for the menu with the first entry selected. state 2 stops the timer
	// calling scroll, so the game waits as it is until Continue; gamePaint 0 needs two new paints
	// before hiding can pause it.
	if (keyCode == -6)
		{
			if((!app.checkPause))
			{
		  		app.gamePaint=0;
			  	app.state=2;
			  	app.no=1; 
			  	app.display.setCurrent(app.intro); 
			 }
		}
	// Key code -7 toggles pause and repaints so the band shows or goes at once.
	if(keyCode == -7)
		{
			app.checkPause = (!app.checkPause);
            repaint();
		}
			break;
		}
	}
    /**
     * Clears the flags set by keyPressed. A release while paused is ignored, so that flag stays
     * set after the pause ends.
     */
    public void keyReleased(int keyCode) 
	{
			switch (getGameAction(keyCode))
		{
	 case Canvas.LEFT:
			if (!app.checkPause) 
			{
			   app.lf=0;
			}
		    break;
		case Canvas.RIGHT:
			if(!app.checkPause)
			app.rt=0;
		    break;
		case Canvas.FIRE:
			if(!app.checkPause)
			{
			  app.fr=0;
			}
			break;
		}
	}
	
	
	/**
	 * Per-tick step while state is 10. A hidden canvas that has painted twice pauses itself;
	 * otherwise, with no banner and no pause, Act, a repaint and levels run in that order, so
	 * levels may switch to Gameover after the frame is requested. Else only a repaint runs, which
	 * lets the banner count advance.
	 */
	public void scroll()
	{
	if(!app.gameCanvas.isShown() && app.gamePaint==2)
		app.checkPause=true;
    else if(app.levelch==0 && !app.checkPause)
    {
    	app.Act();
     	repaint();
     	app.levels();
    }
	else  
     repaint();
	}
}
  /**
   * Timer task for both modes, run on the Timer's thread every 80 ms.
   */
  static class FieldMover extends TimerTask 
 {
        private final CupidsArrow app;

        FieldMover(CupidsArrow app) {
            this.app = app;
        }
        public void run() 
        {
           // Only state 10 drives the game; every other state, 15 on the game-over screen too,
           // goes to the menu canvas.
           if(app.state==10)
              app.gameCanvas.scroll();
           else   
             app.intro.scroll1();
        }
  }
   /**
    * Loading bar, title, menu and text pages: paint draws by state, scroll1 runs each tick to act
    * on a pending fire and scroll text, and keyPressed moves the selection and raises fire.
    */
   public static class Intro extends FullCanvas 
   {
	  private final CupidsArrow app;

        public Intro(CupidsArrow app)
        {
            this.app = app;
        }
      public void paint(Graphics g)
	  {
	  
	        DirectUtils.getDirectGraphics(g);	
	        // cnt counts paints; on the loading screen the black bar grows 5 pixels per paint,
	        // filling the 100-pixel red bar at cnt 20.
	        ++app.cnt;

	        switch (app.state)
		{

			case 0:
				{
					g.drawImage(app.loading, 0, 0, Graphics.TOP | Graphics.LEFT);
					g.setColor(255,0,0);
		    		g.fillRect(39,192,100,8);
		    		g.setColor(0,0,0);
		    		g.fillRect(39,192,app.cnt*5,8);
		    		if(app.cnt>=20)
                    {
                       // To the title, with the intro tune and introWait 5, which lets the next
                       // FIRE open the menu.
                       app.state=1;
                       app.cnt=0; 
                       app.introWait=5;
                       app.intros.play(1);
                    }
					 break;
				}
				case 1:
				{    
					 // intcnt runs 1 to 11 and back to 0; the joystick hint is hidden at 5 and 10,
					 // so it blinks.
					 app.intcnt++;
				g.drawImage(app.imgintro, 0, 0, Graphics.TOP | Graphics.LEFT);
				 if(app.intcnt%5 !=0 )
				   g.drawImage(app.joy, 42, 196, Graphics.TOP | Graphics.LEFT);
				    if (app.intcnt > 10)
						{
							app.intcnt = 0;
                        }
			app.introWait=5;
             
				break;
				}
			case 2: 
			
                app.xy = 0;
			// The title image is released once the menu shows; state is never set back to 1.
			app.imgintro = null;
 		    g.drawImage(app.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setClip(0,0,app.w,app.h);
			Menu.drawMenu(g, app.menu, app.x, app.y - 20, app.no, app.bullet, app.bullet2);
			
			break;
			case 3: 
			
			g.drawImage(app.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setColor(0xFFCC00);
	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	
      Menu.drawscrltext(g,app.game2play,app.w,app.h,app.start,app.endp,app.fs,app.x1,app.y1);
			break;
			case 4: 
			
			g.drawImage(app.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setColor(0xFFCC00);
	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
      Menu.drawscrltext(g,app.how2play,app.w,app.h,app.start,app.endp,app.fs,app.x1,app.y1);
			break;
			case 5: 
			
			g.drawImage(app.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("Top Score:" , getWidth()/2, 50,  Graphics.TOP | Graphics.HCENTER);
			g.drawString( app.HighScoreDisplayDB() *5 + " Points", getWidth()/2, 65,  Graphics.TOP | Graphics.HCENTER);
			break;
			case 6: 
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, app.w, app.h);
			g.drawImage(app.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setColor(0,0,0);
			 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	      Menu.drawscrltext(g,app.about,app.w,app.h,app.start,app.endp,app.fs,app.x1,app.y1);
			break;
			case 7:
				{
				    // Exit: the timer is cancelled before the MIDlet reports itself destroyed.
				    app.destroyApp(false);
                    app.notifyDestroyed();	
					break;
				}
			case 10:
				{
				  // scroll1 sets state 10 and repaints this canvas, so the switch to the game
				  // happens here, with a finished game reset first; from then on FieldMover drives
				  // GameCanvas.scroll.
				  app.gamePaint=0;
				  if(app.gameend==1)
				  {
				   app.PlayAgain();
				   app.gameend=0;
				   }
					app.display.setCurrent(app.gameCanvas);
					break;
				}

		}
	

	
	}

       /**
        * Acts on at most one pending fire per tick, by the first matching branch, then refreshes
        * the menu labels and scrolls the text pages. Each page opens from the menu entry of the
        * same number, and FIRE on it returns to the menu.
        */
       public void scroll1()
      {
      
			// Clearing introWait matters: the title paint keeps setting it to 5, and while it
			// stays 5 this branch would catch every menu press.
			if((app.fire==1) && (app.introWait==5))
			{		
		
				app.state=2;
				app.introWait=0;
				app.fire=0;
				
				}
			else if((app.fire==1) && (app.state==2) && (app.no== 1))
			{
			
			app.y1=100;
			app.state=10;
			app.fire=0;
			
			}
			else if((app.fire==1) && (app.state==2) && (app.no== 2))
			{
				app.state=3;
				
		        app.fire=0;
		        app.y1=40;
		        
			}
			else if((app.fire==1) && (app.state==3) && (app.no== 2))
			{
			 	app.state=2;
			
		        app.fire=0;
		        app.y1=40;
		        
		    }
		    else if((app.fire==1) && (app.state==2) && (app.no== 3))
			{
				app.state=4;
				
		        app.fire=0;
		        app.y1=40;
		        
			}
			else if((app.fire==1) && (app.state==4) && (app.no== 3))
			{
			 	app.state=2;
			
		        app.fire=0;
		        app.y1=40;
		        
		    }
			
					
			else if((app.fire==1) && (app.state==2) && (app.no== 4) && app.sound == 0)
			{
			 	app.sound=1;
		        app.fire=0;
			}
			else if((app.fire==1) && (app.state==2) && (app.no== 4) && app.sound == 1 )
			{

			 		  		
			 	app.sound=0;
		        app.fire=0;
			}  
			else if((app.fire==1) && (app.state==2) && (app.no== 5))
			{
				app.state=5;
				
		        app.fire=0;
		        app.y1=40;
		        
			}
			else if((app.fire==1) && (app.state==5) && (app.no== 5))
			{
			 	app.state=2;
			
		        app.fire=0;
		        app.y1=40;
		        
		    }
		    else if((app.fire==1) && (app.state==2) && (app.no== 6))
			{
				app.state=6;
				
		        app.fire=0;
		        app.y1=40;
		        
			}
			else if((app.fire==1) && (app.state==6) && (app.no== 6))
			{
			 	app.state=2;
			
		        app.fire=0;
		        app.y1=40;
		        
		    }
		    			
		    else if((app.fire==1) && (app.state==2) && (app.no== 7))
			{
				app.state=7;
			}
			
			if(app.sound   ==   0 )
			 app.menu[3]     = "Sound on";
			else 
			app.menu[3]     = "Sound off";
			// Continue while a game is in progress, Play again after one ended, Start otherwise.
			if(app.game     == 1 && app.gameend   !=  1)
			  app.menu[0]  =   "Continue2play";
			else if(app.gameend ==  1)
			  app.menu[0]   =   "Play again";
			else 
			 app.menu[0]     =   "Start2play";
			 // Text pages scroll up one pixel per tick unless stopped with the 0 key; pages 3, 4
			 // and 6 wrap back to y 40 at -90, 0 and -20. Page 5 has no wrap.
			 if( (app.state   > 2) &&  (app.state<7) && !app.kpr)
	  {
	  app.y1--;
	  if((app.y1==-90) && (app.state==3))
	  app.y1=40;
	  if((app.y1==0) && (app.state==4))
	  app.y1=40;
	  if((app.y1==-20) && (app.state==6))
	  app.y1=40;
	   
	  }
		   repaint();
      
      }
      	
	public void keyPressed(int keyCode)
	{
			
	switch (getGameAction(keyCode))
		{
		
			// Menu only. no wraps from 1 up to 7; sely steps 15 pixels, from 70 for entry 1 to 160
			// for entry 7.
			case Canvas.UP:
			 if (app.state == 2)
			{			
		        if (app.selno>1){
				 app.selno--;
				app.sely=app.sely-15;}
				if (app.selno <= 1){
				 app.selno = 1;
				}
					
					app.no = (byte)(app.no - 1);
		            if (app.no < 1)
					{

					app.fire=0;
					 	
						
					 app.sely=160;
					 app.selno=7;
					 app.no= 7;
					 
					}
			}
			break;
		
			case Canvas.DOWN:
			if (app.state == 2)
				{
				if (app.selno <= 6){
				 app.selno++;
				 app.sely = app.sely + 15;}
				
					// Down wraps from 7 to 1 the same way.
					app.no++;
					if (app.no > 7)
					{
						app.fire=0;
					 app.sely=70; 
					 app.selno=1;
					  app.no=1;
					}
				}
			break;
				
			case Canvas.FIRE:
			 // fire is set only when clear, so a press before scroll1 has consumed the last one
			 // isn't counted twice.
			 if ((app.fire == 0))
		  {
		     app.fire=1;
		  }
		  
			break;
			default:
		
		if (keyCode == -6 && (app.fire == 0))
		{
			app.fire = 1;
		}
		
		
		// Key '0' stops and restarts the text scrolling.
		if(keyCode == '0')
		{
			if(app.kpr)
			{		
			app.kpr = false;
			
			}
			else
			{
			app.kpr = true;
			
			}
		}
			break;
			} 
   }
	
}//intro
    // the store keeps a single record holding the score divided by five
    public boolean HighScore(int high) {

   	byte game[] = new byte[1]; 
   	
	RecordStore rs = null;
	try {
		// Record 1 is read, then the store is closed, deleted and created again, so the single new
		// record gets id 1, the id HighScoreDisplayDB reads. The caller decides whether the value
		// is higher; record store errors are dropped and the result is true either way.
		rs = RecordStore.openRecordStore(DBNAME, true);
		try {
			game = rs.getRecord(1);
		} catch(InvalidRecordIDException e) {
			game[0] = 0;
		}
		// deleteRecordStore fails on an open store, so this close has to come first.
		rs.closeRecordStore();
		RecordStore.deleteRecordStore(DBNAME);
		RecordStore rs1 = RecordStore.openRecordStore(DBNAME, true);
		byte entry[] = new byte[1];
		// The cast keeps the low 8 bits. HighScoreDisplayDB reads them back unsigned, so the value
		// holds up to 255, that is 1275 points.
		entry[0] = (byte) high;
		rs1.addRecord(entry, 0, entry.length);
		rs1.closeRecordStore();
	} catch(RecordStoreException exception) {
	}
         return true;
}//HighScore
   
    /**
     * Opening with create true makes an empty store on first use; with no record 1 yet, or when
     * the store can't be opened, the result is 0.
     */
    public int HighScoreDisplayDB() {

        byte game[] = new byte[1];
        try {
        	RecordStore rs = RecordStore.openRecordStore(DBNAME, true);
        	try {
        		game = rs.getRecord(1);
        		rs.closeRecordStore();
        		return game[0] & 0xFF;
        	} catch(InvalidRecordIDException e) {
        		game[0] = 0;
        		rs.closeRecordStore();
        		return 0;
        	}
        } catch(RecordStoreException exception) {
        	return 0;
        }
	}//DisplayDBScore
     /**
      * Cleared by Gameover once it saves a score and set again when a game starts.
      */
     public boolean highscorecheck=true;
	 public boolean highscoretext=false;
}//cupids arrow
