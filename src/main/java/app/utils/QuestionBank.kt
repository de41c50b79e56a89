/*
 * Builds a fixed catalogue of sample questions grouped under four category names. Its single
 * method creates a fresh map and four lists on every call, fills each list by appending literal
 * strings in a set order, stores each list under its category key and returns the map. No state is
 * kept between calls, so each caller gets its own map that no other caller's edits can reach.
 */
package app.utils

import java.util.ArrayList
import java.util.HashMap

/**
 * Holds no fields, so every result is rebuilt from the literals below and an instance carries
 * nothing between calls.
 */
class QuestionBank {


    /**
     * Returns a HashMap keyed by category label; HashMap does not keep insertion order, so
     * iterating its keys may not yield Love, Myself, Day to day life, Work in the order they are
     * added here, and a screen needing a fixed category order must list or sort the keys itself.
     */
    fun getQuestionsByCategory(): HashMap<String, List<String>> {
        // The declared value type is List<String>, so callers see a read-only interface even
        // though each stored list is an ArrayList filled here.
        val questionsByCategory: HashMap<String, List<String>> = HashMap()

        // Love collects 47 questions; positions follow the add order, so inserting or removing a
        // line shifts the index of every later question for any caller that refers to an entry by
        // position.
        val love: ArrayList<String> = ArrayList()
        love.add("When will I meet my true love?")
        love.add("Am I going to be in relationship this month?")
        love.add("Should I move in with my boyfriend?")
        love.add("The guy I like promised to contact me but has not. Should I contact him first or will he contact me?")
        love.add("What should I do right now and in the coming months to ensure that my current relationship move to the next level?")
        love.add("Why did we breakup last year?")
        love.add("How and when will I meet my future husband?")
        love.add("Can you describe the physical and emotional attributes of my future partner?")
        love.add("Will my husband stay faithful for the rest of our lives?")
        love.add("What does my birth chart shows about my love life this year? What can I do to improve my relationship?")
        love.add("How many times will I meet a compatible potential life partner? Am I meeting one this year?")
        love.add("Why do I always come back to him?")
        love.add("I started a new relationship with someone but I still think about my ex, what should I do to end this connection?")
        love.add("Is there anyone loving me secretly or is interested in me right now?")
        love.add("Am I going to meet someone today?")
        love.add("Is my current partner the person I will spend all my life with or will there be someone else?")
        love.add("Is my current boyfriend capable of true love and being a good partner?")
        love.add("Does my boyfriend still keep in touch with his ex?")
        love.add("Is my ex seeing someone now?")
        love.add("Why am I single?")
        love.add("I am looking for a Soulmate, when will I meet him? Can you describe how he looks?")
        love.add("I felt a connection today with someone new; will it end up into something good?")
        love.add("How compatible I am with my current boyfriend, he was born in \u2026\u2026\u2026\u2026\u2026\u2026\u2026?")
        love.add("Am I making right decision breaking up with my boyfriend?")
        love.add("I feel really heart broken right now, what should I do?")
        love.add("Is it possible for me and my ex to be good friends or should I leave him alone?")
        love.add("When will I get married?")
        love.add("When will I have kids?")
        love.add("How many kids will I have?")
        love.add("What kind of person should I marry?")
        love.add("Will my boyfriend propose me this year? When will we get engaged?")
        // Some strings use the typographic apostrophe rather than the ASCII one; code matching
        // questions by exact string equality must use the same character.
        love.add("He never invites me to his family gathering, what does it mean? Is he keeping me in a secret or he doesn’t love me?")
        love.add("I have just got a proposal from my boyfriend, should I agree?")
        love.add("Will our marriage life be happy and romantic?")
        love.add("Every time when I get to a point where it feels we are getting closer, it seems he pulls back, why does he do that?")
        love.add("I have issues in my marriage, I am not happy with our relationship. Would I find happiness in another relationship or should I stay in the marriage?")
        love.add("I am a divorcee; will I marry again and when?")
        love.add("I am single right now and am afraid if I agree for the relationship, will it prevent my career growth? What should I do?")
        love.add("Does my boyfriend love me as much as I do or he is with me just because of comfort and good financial status?")
        love.add("I am my future husband are from different cities, which city should we choose for the wedding ceremony?")
        love.add("Does the guy I met today like me as more than a friend?")
        love.add("I meet a guy online and he asked me out for a date, Should I agree? Is he trustworthy?")
        love.add("Can I trust my boyfriend and let him spend separately the upcoming holidays?")
        love.add("What name should I choose for my first child?")
        love.add("Will I marry a millionaire?")
        // Another fill-in blank made of ellipsis characters, shorter than the one above; whoever
        // displays or sends the question has to complete it.
        love.add("Is it good idea to go for a date tomorrow with \u2026\u2026?")
        love.add("What is my purpose in his life? Will we be a couple someday or just stay good friends?")
        // Looking this list up needs the key written exactly as "Love"; the lookup is case
        // sensitive and any other spelling returns null.
        questionsByCategory["Love"] = love

        // Myself holds 34 questions about personality, luck and life purpose, kept in add order.
        val myself: ArrayList<String> = ArrayList()
        myself.add("Could you tell more about me? Could you tell me about my real personality?")
        myself.add("What does the near future hold for me? Any surprises or anything exciting can be expected in my life soon?")
        // Close in meaning to the later question about the real purpose of my life, but the text
        // differs, so both stay as separate entries; ArrayList.add never rejects duplicates
        // either.
        myself.add("What is my real life purpose according to my birth chart?")
        myself.add("What does my future hold for me? Notable success, fame and recognition?")
        myself.add("I really want to own a pet. Which animal would make me happy?")
        myself.add("Which gemstone is suitable for me and how does it influence our mind and luck?")
        myself.add("Can I become a spiritual healer? I have a feeling that I can be one.")
        myself.add("Why do I face the same problem repetitively?")
        myself.add("Do you have any Mantras or chants to clear my path?")
        myself.add("What is my weakness that I need to be work on?")
        myself.add("I need some positive energy in me. Any advice regarding the Gemstone, Meditation or Mantras?")
        myself.add("Do I need to lose any weight or should I change anything in my appearance?")
        myself.add("Does someone have Black Magic in me?")
        myself.add("What does my destiny hold about my love? Am I destined to find my true love?")
        myself.add("How should I cope up with the stress I have?")
        myself.add("What is the real purpose of my life?")
        myself.add("Could you tell me about my physical and emotional traits according to Astrology?")
        myself.add("Do people around me love or hate?")
        myself.add("What should I do to be truly happy in my life?")
        myself.add("People around treat me bad, when is it going to improve? Any advice?")
        myself.add("Do I have a bad luck or curse? How can I improve my luck and charm?")
        myself.add("I am full of anxiety due to immense responsibilities, when will this end or will it be there forever?")
        myself.add("Everything around me is changing very fast, what should I do to cope up with these rapid changes?")
        myself.add("What am I here to learn and what is the mission of my life?")
        myself.add("What does the destiny have stored for me?")
        myself.add("Do I have any future being a musician?")
        myself.add("I am a singer and when will I be able to get contracts for concerts?")
        myself.add("Do I have any future in professional sports and what should I do to make improvements in it?")
        myself.add("What is my lucky number?")
        myself.add("Which color clothes are best suited for me for my happiness and inner peace?")
        myself.add("Am I on the good path and what would be the right path for me?")
        myself.add("Would I be able to get my dream body someday? How should I motivate myself in doing so?")
        myself.add("I am really nervous when making bold decisions, how can I improve?")
        myself.add("What lifestyle should I choose for my spiritual growth? What practices would you suggest me?")
        // Stored under "Myself", a single capitalised word with no space.
        questionsByCategory["Myself"] = myself


        // Day to day life holds 22 questions, the shortest of the four lists.
        val dayToDayLife: ArrayList<String> = ArrayList()
        dayToDayLife.add("Could you tell me what holds today for me?")
        dayToDayLife.add("I am trying to buy a new car, which color is best suited for me?")
        // The month named in this question is literal text; nothing here adjusts it to the current
        // date.
        dayToDayLife.add("I am planning a vacation this July but some obstacles are yet to get resolved. Results are tomorrow, will I be able to go for that vacation?")
        dayToDayLife.add("Which is the best day for me to go for shopping?")
        dayToDayLife.add("Is tomorrow a lucky day for me to have a cosmetic procedure?")
        dayToDayLife.add("Can I ask for a financial help from my friend tomorrow?")
        dayToDayLife.add("I am going to make an important decision today; do I have an extra luck today?")
        dayToDayLife.add("The decision I made today about my love life to choose a new partner right for me?")
        dayToDayLife.add("What color dress or accessories should I wear for the party today?")
        dayToDayLife.add("Which color clothes should I wear today to enhance the romance and attraction?")
        dayToDayLife.add("Should I buy a new car today?")
        dayToDayLife.add("I have received a strange gift from my boyfriend today in my birthday, what does he mean?")
        dayToDayLife.add("What should I wear to my Graduation party?")
        dayToDayLife.add("Should I go on a date if I meet someone in the party? Will he be a gentleman?")
        dayToDayLife.add("The decision to quit my current job right for me? What should I do next?")
        dayToDayLife.add("Any major changes should I expect this year? What will be the best months for me to make big decisions?")
        dayToDayLife.add("I saw numbers in my dream, what does it mean?")
        dayToDayLife.add("I saw a snake in my dream; could you interpret it for me?")
        // Ellipsis blank standing for whatever the user saw in the dream.
        dayToDayLife.add("I saw \u2026\u2026\u2026\u2026\u2026 in my dream, what does it mean? Could you interpret it for me?")
        dayToDayLife.add("Did I do the right thing by quitting my job today? What’s going to happen next? I have terrible anxiety.")
        dayToDayLife.add("Give me some positive news. I really need some hope and encouragement these days.")
        // Overlaps in topic with the earlier question about major changes this year but is a
        // distinct string, so a caller showing the whole list displays both.
        dayToDayLife.add("Which months of the year will be good and important? Any major changes this year? Best times for big decisions?")
        // This key contains spaces and lower-case words and must be matched character for
        // character; "Day To Day Life", for example, would find nothing.
        questionsByCategory["Day to day life"] = dayToDayLife


        // Work holds 27 questions about jobs, colleagues and interviews; together with the three
        // lists above the map carries 130 questions in all.
        val work: ArrayList<String> = ArrayList()
        work.add("Will I get the promotion at my work this year?")
        work.add("What is my true calling as I feel I meant to do something big in life?")
        // Uses the typographic apostrophe in don’t, like several other entries in this list.
        work.add("I don’t like my job, how would I be able to get a job of my dream?")
        work.add("When will I get a job in near future?")
        work.add("Is it a good for me to accept a new job offer at this time and should I accept a job offer in another city?")
        work.add("I have been offered two different jobs. Which one should I choose?")
        work.add("Which are the best time and dates for me to appoint or schedule a job interview?")
        work.add("I have just accepted a new job offer. How will be the environment of this new workplace?")
        work.add("Will I get an increase in my salary this year?")
        work.add("I really want to do a job but my husband won’t allow to, what should I do and what sectors are good for me to apply?")
        work.add("Office has started to layoff the staff, will it touch me?")
        work.add("I have a very important job interview scheduled tomorrow, how is the day for me? How can I make it successful?")
        work.add("Why can’t I find a job? How should I deal with it?")
        work.add("Will my relationship improve with my boss? Am I going to resolve the issue or will I have to quit?")
        work.add("I fancy a guy from the office, should I ask him out for a date? Does this hamper our professional relationship?")
        work.add("I think I am not liked by my colleagues. What should I do to improve the situation?")
        work.add("I am not being able to get job offers although I have tried a lot. What is wrong?")
        work.add("What should I wear for the interview tomorrow? Color of clothes and accessories?")
        work.add("Which Gemstone brings good luck in my interview tomorrow?")
        work.add("Which Gemstone the best one to enhance my career?")
        work.add("I have been misinterpreted often by one of my colleagues. Why does she do it and how to deal with it?")
        work.add("Is now the good time to change my workplace?")
        work.add("I have a very awkward relationship with my boss. Can you tell me looking into my birth chart?")
        work.add("I am starting to like my boss. Should I move forward and tell him how I feel?")
        work.add("I’m going on a business trip next month, how should I prepare for that? Will it be fruitful for me?")
        work.add("I am at a tough position at my workplace and things are not going as planned. What should I do?")
        work.add("Should I accept the job offer based outside my country?")
        // Each of the four keys is assigned exactly once, so no list replaces another; putting a
        // second list under an existing key would silently drop the first.
        questionsByCategory["Work"] = work


        // Hands back the HashMap itself, so a caller adding or removing keys changes only its own
        // map, since the next call builds a new one.
        return questionsByCategory
    }

}
