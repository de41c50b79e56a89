/*
 * Builds a fixed catalogue of sample question texts grouped under seven category names and returns
 * it as a new map on every call. getData is the only entry point. It creates one ArrayList per
 * category, appends that category's questions in source order, stores the finished list under its
 * category key and returns the map. No state survives between calls, so each caller gets its own
 * map and lists, and nothing has to be called first. The returned HashMap does not keep category
 * order, but each list keeps its questions in the order they are written.
 */
package com.ralberia.app.utils

/**
 * Has no fields, so an instance exists only to reach getData, and any number of instances behave
 * the same.
 */
class QuestionListUtil {
    /**
     * Maps each category name to its question list. The keys are exactly Love, Myself, Day to day
     * life, Education, Work, Money and Business, with the spelling and capitals shown below, so a
     * lookup with any other form, such as day to day life, returns null. Everything is rebuilt on
     * each call: every call runs all 254 list insertions and allocates new objects. Callers that
     * need the data often can keep one result instead of calling again.
     */
    fun getData(): HashMap<String, List<String>> {
        // A HashMap does not keep insertion order, so iterating its keys or entries will not
        // follow the Love-to-Business sequence below, and code that shows categories in a fixed
        // order must supply that order itself. The declared type is HashMap rather than a
        // read-only Map, so a caller may add or replace categories in the map it receives without
        // affecting later calls.
        val listData = HashMap<String, List<String>>()

//        Love
        val loveQuestion = ArrayList<String>()
        // Each add appends to the end, so a list index follows line order: the first Love entry is
        // index 0 and the last of the 48 Love entries is index 47. Inserting or removing a line
        // shifts every later index in the same list, which matters to any code that stores
        // positions instead of the text itself.
        loveQuestion.add("When will I meet my true love?")
        loveQuestion.add("Am I going to be in relationship this month?")
        loveQuestion.add("Should I move in with my boyfriend?")
        loveQuestion.add("The guy I like promised to contact me but has not. Should I contact him first or will he contact me?")
        loveQuestion.add("What should I do right now and in the coming months to ensure that my current relationship move to the next level?")
        loveQuestion.add("Why did we breakup last year?")
        loveQuestion.add("How and when will I meet my future husband?")
        loveQuestion.add("Can you describe the physical and emotional attributes of my future partner?")
        loveQuestion.add("Will my husband stay faithful for the rest of our lives?")
        loveQuestion.add("What does my birth chart shows about my love life this year? What can I do to improve my relationship?")
        loveQuestion.add("How many times will I meet a compatible potential life partner? Am I meeting one this year?")
        loveQuestion.add("Why do I always come back to him?")
        loveQuestion.add("I started a new relationship with someone but I still think about my ex, what should I do to end this connection?")
        loveQuestion.add("Is there anyone loving me secretly or is interested in me right now?")
        loveQuestion.add("Am I going to meet someone today?")
        loveQuestion.add("Is my current partner the person I will spend all my life with or will there be someone else?")
        loveQuestion.add("Is my current boyfriend capable of true love and being a good partner?")
        loveQuestion.add("Does my boyfriend still keep in touch with his ex?")
        loveQuestion.add("Is my ex seeing someone now?")
        loveQuestion.add("Why am I single?")
        loveQuestion.add("I am looking for a Soulmate, when will I meet him? Can you describe how he looks?")
        loveQuestion.add("I felt a connection today with someone new; will it end up into something good?")
        loveQuestion.add("How compatible I am with my current boyfriend, he was born in \u2026\u2026\u2026\u2026\u2026\u2026\u2026?")
        loveQuestion.add("Am I making right decision breaking up with my boyfriend?")
        loveQuestion.add("I feel really heart broken right now, what should I do?")
        loveQuestion.add("Is it possible for me and my ex to be good friends or should I leave him alone?")
        loveQuestion.add("When will I get married?")
        loveQuestion.add("When will I have kids?")
        // The questions about kids are separate items even though they read as a pair; each index
        // stands alone and nothing links one question to another.
        loveQuestion.add("How many kids will I have?")
        loveQuestion.add("What kind of person should I marry?")

        // The blank line above only splits the source. This add continues the same Love list at
        // index 30, after the 30 entries before it.
        loveQuestion.add("Will my boyfriend propose me this year? When will we get engaged?")
        // Apostrophes in this and many later strings are the typographic right single quotation
        // mark U+2019, not the ASCII apostrophe, so an exact equals check against text typed with
        // a plain keyboard apostrophe will not match.
        loveQuestion.add("He never invites me to his family gathering, what does it mean? Is he keeping me in a secret or he doesn’t love me?")
        loveQuestion.add("I have just got a proposal from my boyfriend, should I agree?")
        loveQuestion.add("Will our marriage life be happy and romantic?")
        loveQuestion.add("Every time when I get to a point where it feels we are getting closer, it seems he pulls back, why does he do that?")
        loveQuestion.add("I have issues in my marriage, I am not happy with our relationship. Would I find happiness in another relationship or should I stay in the marriage?")
        loveQuestion.add("I am a divorcee; will I marry again and when?")
        loveQuestion.add("I am single right now and am afraid if I agree for the relationship, will it prevent my career growth? What should I do?")
        loveQuestion.add("Does my boyfriend love me as much as I do or he is with me just because of comfort and good financial status?")
        loveQuestion.add("I am my future husband are from different cities, which city should we choose for the wedding ceremony?")
        loveQuestion.add("Does the guy I met today like me as more than a friend?")
        loveQuestion.add("I meet a guy online and he asked me out for a date, Should I agree? Is he trustworthy?")
        loveQuestion.add("Can I trust my boyfriend and let him spend separately the upcoming holidays?")
        loveQuestion.add("What name should I choose for my first child?")
        loveQuestion.add("Will I marry a millionaire?")
        loveQuestion.add("Is it good idea to go for a date tomorrow with \u2026\u2026?")
        loveQuestion.add("What is my purpose in his life? Will we be a couple someday or just stay good friends?")
        // Long entries are stored as one unwrapped string; any line breaking is left to whatever
        // displays the text.
        loveQuestion.add("Can you look into my current partners chart and mine and confirm if we are having a boy or girl baby. Can you also tell me if he will take care of me financially and as a wife?")

        // Stores the finished Love list under the key Love. Assigning with the index operator
        // replaces any earlier value for that key, so reusing a key further down would drop this
        // list rather than merge with it.
        listData["Love"] = loveQuestion

//      Myself
        val myselfQuestion = ArrayList<String>()
        // The Myself questions go into a new ArrayList, so they never share storage with the Love
        // list; this category ends with 34 entries.
        myselfQuestion.add("Could you tell more about me? Could you tell me about my real personality?")
        myselfQuestion.add("What does the near future hold for me? Any surprises or anything exciting can be expected in my life soon?")
        myselfQuestion.add("What is my real life purpose according to my birth chart?")
        myselfQuestion.add("What does my future hold for me? Notable success, fame and recognition?")
        // Topics inside one category can be unrelated. Grouping comes only from which list the add
        // targets, with no tag or field on each question.
        myselfQuestion.add("I really want to own a pet. Which animal would make me happy?")
        myselfQuestion.add("Which gemstone is suitable for me and how does it influence our mind and luck?")
        myselfQuestion.add("Can I become a spiritual healer? I have a feeling that I can be one.")
        myselfQuestion.add("Why do I face the same problem repetitively?")
        myselfQuestion.add("Do you have any Mantras or chants to clear my path?")
        myselfQuestion.add("What is my weakness that I need to be work on?")
        myselfQuestion.add("I need some positive energy in me. Any advice regarding the Gemstone, Meditation or Mantras?")
        myselfQuestion.add("Do I need to lose any weight or should I change anything in my appearance?")
        myselfQuestion.add("Does someone have Black Magic in me?")
        myselfQuestion.add("What does my destiny hold about my love? Am I destined to find my true love?")
        myselfQuestion.add("How should I cope up with the stress I have?")
        // Close in wording to the earlier birth-chart life-purpose question. ArrayList accepts
        // near or exact repeats and nothing here removes them, so the count of 34 includes both.
        myselfQuestion.add("What is the real purpose of my life?")
        myselfQuestion.add("Could you tell me about my physical and emotional traits according to Astrology?")
        myselfQuestion.add("Do people around me love or hate?")
        myselfQuestion.add("What should I do to be truly happy in my life?")
        myselfQuestion.add("People around treat me bad, when is it going to improve? Any advice?")
        myselfQuestion.add("Do I have a bad luck or curse? How can I improve my luck and charm?")
        myselfQuestion.add("I am full of anxiety due to immense responsibilities, when will this end or will it be there forever?")
        myselfQuestion.add("Everything around me is changing very fast, what should I do to cope up with these rapid changes?")
        myselfQuestion.add("What am I here to learn and what is the mission of my life?")
        myselfQuestion.add("What does the destiny have stored for me?")
        myselfQuestion.add("Do I have any future being a musician?")
        myselfQuestion.add("I am a singer and when will I be able to get contracts for concerts?")
        myselfQuestion.add("Do I have any future in professional sports and what should I do to make improvements in it?")
        myselfQuestion.add("What is my lucky number?")
        myselfQuestion.add("Which color clothes are best suited for me for my happiness and inner peace?")
        myselfQuestion.add("Am I on the good path and what would be the right path for me?")
        myselfQuestion.add("Would I be able to get my dream body someday? How should I motivate myself in doing so?")
        myselfQuestion.add("I am really nervous when making bold decisions, how can I improve?")
        myselfQuestion.add("What lifestyle should I choose for my spiritual growth? What practices would you suggest me?")

        // Registers the 34 Myself questions. The method never touches myselfQuestion again, so the
        // list is complete once stored.
        listData["Myself"] = myselfQuestion

//        Day to day life
        val dayToDayLifeQuestion = ArrayList<String>()
        // Day to day life gets 22 entries. Several say today or tomorrow, and because the text is
        // fixed, those words refer to whenever a reader sees them, not to any stored date.
        dayToDayLifeQuestion.add("Could you tell me what holds today for me?")
        dayToDayLifeQuestion.add("I am trying to buy a new car, which color is best suited for me?")
        dayToDayLifeQuestion.add("I am planning a vacation this July but some obstacles are yet to get resolved. Results are tomorrow, will I be able to go for that vacation?")
        dayToDayLifeQuestion.add("Which is the best day for me to go for shopping?")
        dayToDayLifeQuestion.add("Is tomorrow a lucky day for me to have a cosmetic procedure?")
        dayToDayLifeQuestion.add("Can I ask for a financial help from my friend tomorrow?")
        dayToDayLifeQuestion.add("I am going to make an important decision today; do I have an extra luck today?")
        dayToDayLifeQuestion.add("The decision I made today about my love life to choose a new partner right for me?")
        dayToDayLifeQuestion.add("What color dress or accessories should I wear for the party today?")
        dayToDayLifeQuestion.add("Which color clothes should I wear today to enhance the romance and attraction?")
        dayToDayLifeQuestion.add("Should I buy a new car today?")
        dayToDayLifeQuestion.add("I have received a strange gift from my boyfriend today in my birthday, what does he mean?")
        dayToDayLifeQuestion.add("What should I wear to my Graduation party?")
        dayToDayLifeQuestion.add("Should I go on a date if I meet someone in the party? Will he be a gentleman?")
        dayToDayLifeQuestion.add("The decision to quit my current job right for me? What should I do next?")
        dayToDayLifeQuestion.add("Any major changes should I expect this year? What will be the best months for me to make big decisions?")
        dayToDayLifeQuestion.add("I saw numbers in my dream, what does it mean?")
        dayToDayLifeQuestion.add("I saw a snake in my dream; could you interpret it for me?")
        dayToDayLifeQuestion.add("I saw \u2026\u2026\u2026\u2026\u2026 in my dream, what does it mean? Could you interpret it for me?")
        dayToDayLifeQuestion.add("Did I do the right thing by quitting my job today? What’s going to happen next? I have terrible anxiety.")
        dayToDayLifeQuestion.add("Give me some positive news. I really need some hope and encouragement these days.")
        // Close in wording to the earlier entry about major changes and the best months for
        // decisions; both stay as separate items in the list.
        dayToDayLifeQuestion.add("Which months of the year will be good and important? Any major changes this year? Best times for big decisions?")

        // The key contains spaces and lowercase words, so lookups must use exactly Day to day
        // life.
        listData["Day to day life"] = dayToDayLifeQuestion

//        Education
        val educationQuestion = ArrayList<String>()
        // Education holds 20 entries, the fewest of the seven lists; Love holds the most, with 48.
        educationQuestion.add("Am I on the right educational path? What are good fields for me to study?")
        educationQuestion.add("Will I get admission into my choice of college this year?")
        educationQuestion.add("After achieving bachelor degree should I continue education or start working?")
        educationQuestion.add("It’s difficult for me to concentrate on studying process. What can I do to improve it?")
        educationQuestion.add("My parents want me to become a lawyer. But I don’t feel like I can be a successful one. What do you see in my birth chart?")
        educationQuestion.add("Currently, I am working as a professor. I want some development in my career and qualifications. Is it still possible?")
        educationQuestion.add("Does the teacher I work with this year have feelings for me? Will it affect my studies?")
        educationQuestion.add("I have a team project in university and really afraid that we will fail it because of some members. Can I really trust and be confident in them?")
        educationQuestion.add("Do my classmates think good of me? What do they say about me to other teachers?")
        educationQuestion.add("Can I bring my math grade up and pass before the semester ends? What is my education horoscope for this year?")
        educationQuestion.add("I would like to know what best outlook on life is for me. Should I focus on continuing my education or having a family?")
        educationQuestion.add("Can I become a famous personality in college? What fields should I focus on?")
        educationQuestion.add("Does the chart reflect anything about returning to formal education such as acquiring a master’s degree?")
        educationQuestion.add("I failed exams to a medical school and it was my dream. Why did it happen?")
        educationQuestion.add("Will I be able to get my education abroad one day and settle there? When?")
        // Informal forms such as gonna reach callers exactly as typed.
        educationQuestion.add("Am I gonna make the high school soccer team?")
        educationQuestion.add("Will I pass my driving test? I don’t feel safe.")
        educationQuestion.add("I’m working as a teacher at school and have difficulties with my teenage students. How can I improve them?")
        educationQuestion.add("Can I get an internship this semester?")
        educationQuestion.add("I found a good job, but still a student and plan to leave the university. Should I really do it? What is my destiny in regard to my education?")

        // Stored under Education before Work is built, though build order has no effect on the
        // HashMap's iteration order.
        listData["Education"] = educationQuestion

//        Work
        val workQuestion = ArrayList<String>()
        // Work is filled with 44 entries, indices 0 through 43. Every add takes a string literal,
        // so every item is non-null and non-empty in this and every other list.
        workQuestion.add("When will I get a job?")
        workQuestion.add("Is it a good idea to accept a new job offer now and should I accept a job offer in another city")
        workQuestion.add("Will I get the promotion at my work this year?")
        workQuestion.add("I have just accepted a new job offer. How should I behave with my new co-workers? What will be the atmosphere in my new workplace?")
        workQuestion.add("I have an important job interview tomorrow, is it a good date for the interview to be successful? What can I do to make it successful?")
        workQuestion.add("I was promoted to a manager position, can you give me career guidance how to mentor it all correctly")
        workQuestion.add("Can I be a good boss? Will people love me? What does my birth chart say?")
        workQuestion.add("Why can’t I find a job? How should I deal with it?")
        workQuestion.add("I am having a problem at work with my boss. Do you think things will improve or will I have to quit?")
        workQuestion.add("I am worried as I didn’t receive even one invitation to the job interview during last 2 months. What is wrong?")
        workQuestion.add("I am a housewife and I feel really bored. But if I get a job, could I handle it? Will I be successful?")
        workQuestion.add("Dismissals started to happen in my office, will it touch me?")
        workQuestion.add("I had an important job interview today but didn’t get any feedback yet, how was it? Will they hire me?")
        workQuestion.add("In what ways should I develop myself to come over interviews more efficient?")
        workQuestion.add("Which days and time are the best for me to appoint a job interview?")
        workQuestion.add("Sometimes I feel very confident during the interview and sometimes really lost and confused, why is this happening?")
        workQuestion.add("I like a guy from my office, should I ask him out for a date or will it spoil our professional relationship?")
        workQuestion.add("I want to get a job, but my husband doesn’t want me to work, what should I do?")
        workQuestion.add("I feel I meant to do something big in life but I am having trouble figuring out what it is. Is it related to my career?")
        workQuestion.add("I am afraid to agree with job promotion because of my colleagues would be jealous and might not support me. What should I do?")
        workQuestion.add("I don’t like my job at all, how can I get a job of my dream?")
        workQuestion.add("What does my birth chart show about my work atmosphere and career progress this year?")
        workQuestion.add("Will I get a salary increase this year?")
        // Digits such as the 10 here and the 1-2 further down are plain characters in the text,
        // not values read or formatted from elsewhere.
        workQuestion.add("I’ve had more than 10 job interviews but I didn’t receive any offers. What is wrong?")
        workQuestion.add("People say that clothes matter during a job interview. What should I wear for the interview tomorrow? Colors? Some bringing luck gemstones?")
        workQuestion.add("I have received several job offers. Which one should I choose?")
        workQuestion.add("I think my boss offers me a promotion with a salary increase because he likes me. If I agree will he want to get something instead?")
        workQuestion.add("One of my colleagues always misrepresents me. Why does she do it? How to deal with it?")
        workQuestion.add("I change my workplace really often. I can’t understand why. What type of job suits me best according to my natal chart?")
        workQuestion.add("I am tired of sitting at home. I want to become a fitness instructor. Will I be good in it?")
        workQuestion.add("I’m working in my current place for three years and feel boring. When is the best time to start searching for a new job?")
        workQuestion.add("Should I amplify my qualities and experience in my CV or is it better to write everything truthfully?")
        workQuestion.add("Will I be asked to become a manager this year?")
        workQuestion.add("I had a dream that I will fail tomorrow’s job interview, will it be so?")
        workQuestion.add("Which gemstone should I have with me during the interview to feel confident?")
        workQuestion.add("I have an awkward relationship with the boss. What is the reason for that according to astrology?")
        workQuestion.add("I think my colleagues don’t like me, is it really so? What can I do to improve the situation?")
        workQuestion.add("I graduated 1-2 years ago and I cannot seem to find a job in my field. Should I keep on looking or should I train for something else?")
        workQuestion.add("Is it a good time to change my workplace now?")
        workQuestion.add("I’m going to a business trip next month, how should I prepare for that? Will it be efficient for me?")
        workQuestion.add("I have a tough phase in my workplace. Could you suggest a suitable solution that leads to some achievements?")
        workQuestion.add("When is a good time to retire?")
        workQuestion.add("I want to get a job abroad. When will I be able to do that?")
        workQuestion.add("Did upper management understand my concerns today and will there be changes? Will they take me seriously?")

        // Registers the Work list; after this line the map holds five keys.
        listData["Work"] = workQuestion

//		Money
        val moneyQuestion = ArrayList<String>()
        // Money holds 40 entries, appended in the order written like every other category.
        moneyQuestion.add("Tell me what important thing should I know about money in my future.")
        moneyQuestion.add("Will I become rich one day?")
        moneyQuestion.add("I feel like my husband is keeping secret our financial situation, is he? Is it better than he tells me or worse?")
        moneyQuestion.add("Will I ever be financially independent of my family?")
        moneyQuestion.add("I am going to take out a loan, when is the best date to apply for it?")
        moneyQuestion.add("Will I have enough money to buy my own house one day?")
        moneyQuestion.add("I need some money, is it better to borrow from friends or take a loan from a bank?")
        moneyQuestion.add("Will I be able to get a loan from a bank?")
        moneyQuestion.add("A lot of people tell me that I will not ever be able to save money. Is that true?")
        moneyQuestion.add("My friend wants me to lend him some money? Will it affect our friendship?")
        moneyQuestion.add("Why am I facing debts and losses?")
        moneyQuestion.add("Will I get a sudden fortune or lottery luck?")
        // Informal spellings such as u in this entry are part of the stored text and reach callers
        // unchanged.
        moneyQuestion.add("Can u tell me about money flow throughout my life?")
        moneyQuestion.add("What can I do to improve my financial situation?")
        moneyQuestion.add("When is the best time to buy a car?")
        moneyQuestion.add("Should we have one account or two with my husband?")
        moneyQuestion.add("My husband says that we should be saving more. Should we?")
        moneyQuestion.add("Should I buy a really expensive present for my boyfriend’s birthday to prove that I love him?")
        moneyQuestion.add("I earn more than my husband and I think he feels sad and angry about it, Is it really so?")
        moneyQuestion.add("Will my life improve If I start to give money to charity?")
        moneyQuestion.add("My mind is always on my money, doesn’t it make me a bad person?")
        moneyQuestion.add("Will I get an inheritance and if yes then when?")
        moneyQuestion.add("How should I start saving for college now? Or will my financial situation improve?")
        moneyQuestion.add("I saved up some money, should I keep them in a bank or invest?")
        moneyQuestion.add("Should I save up some money secretly from my husband?")
        moneyQuestion.add("I’m a housewife and my husband gives me money, I want more but afraid to ask him, what should I do?")
        moneyQuestion.add("My husband spends a lot of money. Does he spend it on other women?")
        moneyQuestion.add("Is there any financial problems in my future. How much money should I save?")
        moneyQuestion.add("My husband borrowed a lot of money for business. We are struggling to pay back. Are there in the future any more issues like this?")
        moneyQuestion.add("When will my money situation be stable?")
        moneyQuestion.add("Will we be able to afford a baby in the upcoming year?")
        moneyQuestion.add("I have a lot of arguements with my husband in regard to money recently. What is the reason for that?")
        moneyQuestion.add("Can we do our taxes ourselves or should we get them done?")
        moneyQuestion.add("I date one guy but I always pay for both of us everywhere. Is he with me because of my money?")
        moneyQuestion.add("Is it smart to buy a house in this market?")
        moneyQuestion.add("The rent price is raised. Will I be able to find the same for the better price? Or should I agree to the raise?")
        moneyQuestion.add("My boyfriend never leaves tips in a restaurant. Is that because he is greedy?")
        moneyQuestion.add("I feel like I spend too much money on shopping. Is it really an obsession? Should I reduce my spendings?")
        moneyQuestion.add("What job sectors I can earn the most? Should I change now?")
        moneyQuestion.add("When is the best time to sell my house?")

        // The sixth key: Money now maps to its 40-item list.
        listData["Money"] = moneyQuestion

//		Business
        val businessQuestion = ArrayList<String>()
        // Business is the last list built, with 46 entries, indices 0 through 45.
        businessQuestion.add("According to my birth chart, can I be a good businessman?")
        businessQuestion.add("I want to run my own business. Which sphere should I choose? Where will I be more successful?")
        businessQuestion.add("When will be a good time to invest my money?")
        businessQuestion.add("If I open a store with handmade organic cosmetics will it be successful?")
        businessQuestion.add("Is it a good time to open my own business now? When is the best time to launch a new business to make it successful?")
        businessQuestion.add("I am tired being just an employee. Will I get a proposal for partnership? Or it is better to start my own business?")
        businessQuestion.add("I was asked to become a business partner of my friend. Should I agree?")
        businessQuestion.add("I am working on a big project at present. Will it be successful? Will I make money or lose money?")
        businessQuestion.add("I have just started a new business. It is very challenging and I have many doubts. How long will it be until I become profitable?")
        businessQuestion.add("I am successful in my current business but want to extend into other areas. Could you advise what other directions are good for me?")
        businessQuestion.add("I am a makeup artist. If I start online video blog will I become successful and famous?")
        businessQuestion.add("Should I invite other people to my business or make everything my own?")
        businessQuestion.add("Will it be the right decision to start a business with my relatives?")
        businessQuestion.add("I have tried a couple of times to start my own business but failed. Should I continue? What my birth chart say?")
        businessQuestion.add("I have a meeting with an important potential customer next week, will it be successful? What date and time will be the best for it?")
        businessQuestion.add("What are the weak sides of my business skills?")
        businessQuestion.add("I plan to open a public relation agency this year. Will I make it good and popular?")
        businessQuestion.add("My husband wants me to quit a business and take care of our kids. What should I do? Am I capable of doing both?")
        businessQuestion.add("Could you provide reading about next week in terms of my business? Especially if there are any new deals coming.")
        businessQuestion.add("Is it a good time to invest more money in an advertisement? Will it pay off and help my business to become more profitable?")
        businessQuestion.add("Why is my business not running well? When will it pick up?")
        businessQuestion.add("Can I completely trust my business partner?")
        businessQuestion.add("What will happen with my business in the upcoming year?")
        businessQuestion.add("I have a hairdressing salon and plan to open a massage salon as well this year. Will I be able to pay my loans?")
        businessQuestion.add("Should I hire a new assistant whom I interviewed today?")
        businessQuestion.add("Changes have been made in business and new people are on board. I want to know if this was the right decision and how well things will go from here?")
        businessQuestion.add("How can I motivate my employees to become more effective?")
        businessQuestion.add("My partners are reviewing new deal too long. Will they agree? What’s going on?")
        businessQuestion.add("The relationship with my business partner is going down. What is the reason and what can I do to improve them?")
        businessQuestion.add("There is a crisis in my business industry. What should I do, wait or try to sell now until it is completely down?")
        businessQuestion.add("I want to expand my business abroad. What countries are the best for it?")
        businessQuestion.add("I’m a fitness instructor. Will I open a network of gyms in the future?")
        businessQuestion.add("Can I bear more risk in business this year? Should I move forward for expansion or should I quit and keep a low profile?")
        businessQuestion.add("If I increase the cost of my services how will customers react? Will they still stay with me?")
        businessQuestion.add("Will I have a tax audit this year?")
        businessQuestion.add("Should I hire consulting company to help to solve my company problems or try to do it just by myself?")
        businessQuestion.add("I had very important negotiations today. Will we make the deal?")
        businessQuestion.add("I want to try to start up a small fashion business. According to my birth chart, Am I supposed to be good in that?")
        businessQuestion.add("Is there a threat of appearing new competitors in my field this year?")
        businessQuestion.add("Unexpectedly I am struggling with my business recently and despite many efforts, it seems that there is a bad luck. How long will it continue?")
        businessQuestion.add("I was asked to sell my business. Should I do it and take the money or continue working on it?")
        businessQuestion.add("I want to retire. Should I sell my business or find a partner who will take care of it?")
        // The space before the first question mark is stored as written, so trimming only the ends
        // of the string would not remove it.
        businessQuestion.add("What does Vedic astrology say about my luck in trading ? If this is not suitable, please recommend me business sector for more profit.")
        businessQuestion.add("I want to run my own jewelry business. Which gemstones can I sell the best?")
        businessQuestion.add("If I merge my company with my major competitor will it pay off in the long-term perspective?")
        businessQuestion.add("My business is in downgrade period. Is it better to close it or find money and try to revive it?")

        // Adds the seventh and last key; the map is complete once this line runs.
        listData["Business"] = businessQuestion

        // Returns the map itself, with no copy and no read-only wrapper. No other reference to it
        // or its seven ArrayLists survives this call, so the caller owns them and can modify them
        // freely.
        return listData
    }
}
